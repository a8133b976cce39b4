/*
 * Carries one preview frame plus small and large guide rectangles for alignment checks.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

import android.graphics.RectF

import com.otaliastudios.cameraview.frame.Frame

data class ProcessFrame(val frame: Frame, val smallRect: RectF, val largeRect: RectF) : ScannerAction()
