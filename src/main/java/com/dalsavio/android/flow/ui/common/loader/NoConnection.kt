/*
 * Loader state that makes LoaderFragment show its no-connection screen.
 */
package com.dalsavio.android.flow.ui.common.loader

object NoConnection : LoaderState()
