/*
 * Sealed base for the states the review screen's view model posts.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm

sealed class ReviewState
