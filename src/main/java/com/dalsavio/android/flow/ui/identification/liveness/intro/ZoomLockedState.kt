/*
 * Intro state meaning the camera is granted but liveness is unavailable.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro

object ZoomLockedState : IntroState()
