package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype

/**
 * Base of the closed set of commands the view model posts to the fragment.
 */
sealed class SourceTypeCommand
