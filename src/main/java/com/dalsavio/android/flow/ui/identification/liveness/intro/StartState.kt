/*
 * Intro state telling the screen to request camera permission.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro

object StartState : IntroState()
