/*
 * Singleton state emitted when the upload reports a face-match failure.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness

object FaceMatchFailed : LivenessState()
