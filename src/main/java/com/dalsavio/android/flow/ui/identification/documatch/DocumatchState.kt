/*
 * Closed set of outcomes the document-matching view model reports.
 */
package com.dalsavio.android.flow.ui.identification.documatch

sealed class DocumatchState
