/*
 * Sealed base of the events that the instructions view model sends to its fragment through
 * LiveData.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions

sealed class ViewEvent
