package com.jalvolia.zoom.sdk;

/** Marker for the classes whose strings are kept encoded. */
interface ZoomEncryptStrings {
}
