/*
 * Intro state meaning camera access is granted and liveness is available.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro

object LivenessReadyState : IntroState()
