package com.jalvolia.zoom.sdk;

/**
 * Activity the host app starts (for result) to run one liveness verification. The result comes
 * back with RESULT_OK as a ZoomVerificationResult in the extra "zoomsdk.signup.sessionResult".
 */
public final class ZoomVerificationActivity extends ZoomSessionActivity {
}
