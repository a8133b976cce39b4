/*
 * Intro state emitted when the user refuses camera permission.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro

object CameraDeniedState : IntroState()
