// Stand-in for the BuildConfig class the Android Gradle plugin generates for the library
// com.dalsavio.android.flow; this Maven build generates none. Only the member the code reads.
// This build is a release build, so DEBUG is false.
package com.dalsavio.android.flow;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
