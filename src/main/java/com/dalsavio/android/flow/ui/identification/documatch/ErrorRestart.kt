/*
 * DocumatchState that carries a Throwable; as a data class, two values are equal when their
 * throwables are equal.
 */
package com.dalsavio.android.flow.ui.identification.documatch

data class ErrorRestart(val throwable: Throwable) : DocumatchState()
