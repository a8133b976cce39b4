package com.jalvolia.zoom.sdk

import android.content.Intent
import android.graphics.Bitmap

/** A session's result as ZoomVerificationActivity hands it back (its constructors are the package's own). */
object SessionResults {
    fun intent(status: ZoomSessionStatus, auditTrail: List<Bitmap>, faceMap: ByteArray, sessionId: String): Intent {
        val metrics = ZoomFaceBiometricMetrics().apply { setAuditTrail(auditTrail); setFaceMap(faceMap) }
        return Intent().putExtra("zoomsdk.signup.sessionResult", ZoomVerificationResult(ZoomSessionResult(status, metrics, 1, sessionId)))
    }
}
