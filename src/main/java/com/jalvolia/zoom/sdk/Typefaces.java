/*
 * Shared typefaces made once, when the class loads, from system font family names: medium-weight
 * sans-serif for headers, regular for body.
 */
package com.jalvolia.zoom.sdk;

import android.graphics.Typeface;

/** Typefaces of the SDK screens. */
final class Typefaces {
    static Typeface header = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    static Typeface body = Typeface.create("sans-serif", Typeface.NORMAL);
    static Typeface defaultTypeface = Typeface.DEFAULT;

    private Typefaces() {
    }
}
