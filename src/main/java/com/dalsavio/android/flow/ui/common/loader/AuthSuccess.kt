/*
 * Loader state that makes LoaderFragment call authSuccess.
 */
package com.dalsavio.android.flow.ui.common.loader

object AuthSuccess : LoaderState()
