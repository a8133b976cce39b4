/*
 * Sealed root of the documatch states, so its direct subclasses must be declared in this package
 * and module.
 */
package com.dalsavio.android.flow.ui.identification.documatch

sealed class DocumatchState
