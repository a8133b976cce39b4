/*
 * Sealed root of the states LoaderViewModel sends to LoaderFragment.
 */
package com.dalsavio.android.flow.ui.common.loader

sealed class LoaderState
