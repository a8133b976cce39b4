package com.jalvolia.zoom.sdk;

/** Tag closing the client info line sent with requests. */
final class ClientInfo {
    static String tag = "android";

    private ClientInfo() {
    }
}
