package com.jalvolia.zoom.sdk;

/** Thread that sends one session report. */
final class ReportThread extends Thread {
    ReportThread(StringHasher report) {
        super(report, "ZoomReport");
    }
}
