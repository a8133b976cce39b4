/*
 * Overlay update: detected corners keyed by index, plus a color resource id.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

import android.graphics.PointF

data class ShowObjectFeedback(val points: Map<Int, PointF>, val color: Int) : ScannerFeedback()
