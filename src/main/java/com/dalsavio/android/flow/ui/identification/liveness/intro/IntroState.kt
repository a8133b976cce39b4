/*
 * Closed set of states that the liveness intro screen reacts to.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro

sealed class IntroState
