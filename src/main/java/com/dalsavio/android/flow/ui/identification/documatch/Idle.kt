/*
 * Singleton DocumatchState subclass with no fields; every use refers to one shared instance.
 */
package com.dalsavio.android.flow.ui.identification.documatch

object Idle : DocumatchState()
