/*
 * Singleton DocumatchState subclass with no fields, so every reference is the same instance.
 */
package com.dalsavio.android.flow.ui.identification.documatch

object Completed : DocumatchState()
