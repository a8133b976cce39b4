package com.jalvolia.zoom.sdk;

/** Kind of identity document scanned. */
enum ZoomIDType {
    PASSPORT,
    ID_CARD
}
