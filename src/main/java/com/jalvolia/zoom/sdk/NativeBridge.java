/*
 * Wraps the bundled native library: it copies an asset tree into the app cache, loads the library
 * once, runs a native setup call with that directory, and turns native results into typed enums
 * and image arrays. Static flags record whether the assets are in place, whether the library is
 * loaded and whether setup has run, and each method that touches them is synchronized on the
 * class. Callers can start extraction and loading early on a pool thread through
 * extractAssetsAsync, whose task then calls initialize. Once setup has run, initialize queues a
 * ConfigWriter whenever an app token is set.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

final class NativeBridge implements ZoomEncryptStrings {
    /**
     * Returns at once; the copy and load run on the shared AsyncTask thread pool, so calls can
     * overlap and are serialized only by the class lock inside each step.
     */
    static synchronized void extractAssetsAsync(Context context) {
        new ExtractTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Asset preparation and library loading run on every call because both skip work already done;
     * failures reach the caller as CameraException2, and other throwables are first passed to
     * ErrorReporter and then wrapped.
     */
    static synchronized void initialize(Context context, boolean isInitialized) throws Throwable {
        try {
            prepareAssets(context);
            loadLibrary();
            // Setup has already run, so the native setup call is skipped and only the
            // configuration is queued again.
            if (initialized) {
                if (AppConfig.appToken != null) {
                    // The application context is passed rather than the caller's; the serial
                    // executor runs queued tasks one at a time in submission order.
                    new BackgroundPost(new ConfigWriter(context.getApplicationContext())).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                }
                return;
            }
            // The parameter only decides this log line; ExtractTask passes true to keep it quiet.
            if (!isInitialized) {
                Log.i(decodeString(7, '\u6a11', 38).intern(), decodeString(72, '\000', 45).intern());
            }
        } catch (CameraException2 e) {
            if (e.shouldLog()) {
                Log.i(decodeString(7, '\u6a11', 38).intern(), decodeString(61, '\000', 117).intern());
            }
            throw e;
        } catch (Throwable t) {
            ErrorReporter.report(t);
            Log.i(decodeString(7, '\u6a11', 38).intern(), decodeString(37, '\000', 178).intern());
            throw new CameraException2(t);
        }
        // This call sits outside the try, so a Throwable from it reaches the caller as is, with no
        // report and no wrapping, and initialized stays false so the next call tries again.
        z(decodeString(38, '\uc78b', 0).intern(), libraryDir);
        initialized = true;
        if (AppConfig.appToken != null) {
            new BackgroundPost(new ConfigWriter(context.getApplicationContext())).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * The native teardown runs only when the library is loaded, because calling a native method
     * before its library is loaded throws UnsatisfiedLinkError; clearing the flag makes the next
     * initialize run native setup again.
     */
    static synchronized void clearInitialized() {
        if (libraryLoaded) {
            A();
        }
        initialized = false;
    }

    /**
     * The flag is set only after a successful load, so a failed attempt is retried on the next
     * call; the failure message is logged before it is wrapped.
     */
    static synchronized void loadLibrary() throws CameraException2 {
        if (!libraryLoaded) {
            try {
                System.loadLibrary("PhoenixAndroid");
                libraryLoaded = true;
            } catch (Throwable t) {
                Log.i(decodeString(7, '\u6a11', 38).intern(), decodeString(31, '\u79cd', 215).intern() + t.getMessage());
                throw new CameraException2(t);
            }
        }
    }

    private static synchronized void prepareAssets(Context context) throws CameraException2 {
        try {
            // A remembered directory that has since vanished, for example after the cache is
            // cleared, is forgotten so the assets are copied again.
            if (libraryDir != null && !new File(libraryDir).exists()) {
                libraryDir = null;
            }
            if (libraryDir == null) {
                String libraryDir = context.getCacheDir().getPath() + decodeString(1, '\000', 246).intern() + decodeString(16, '\u1a45', 247).intern();
                new File(libraryDir).mkdirs();
                copyAssets(context.getAssets(), decodeString(26, '\000', 263).intern(), libraryDir + decodeString(1, '\000', 246).intern() + decodeString(26, '\000', 263).intern());
                // The field is set only after the copy finishes, so a copy that throws leaves it
                // null and the next call starts over.
                NativeBridge.libraryDir = libraryDir;
            }
        } catch (Throwable t) {
            throw new CameraException2(decodeString(47, '\000', 289).intern(), t);
        }
    }

    /**
     * Copies one asset path to dst recursively: a path that opens is streamed out as a file, and
     * one that cannot be opened is treated as a directory whose entries are copied with the same
     * separator joined on both sides.
     */
    private static synchronized void copyAssets(AssetManager assetManager, String path, String dst) throws Exception {
        InputStream is = null;
        // Mode 2 is AssetManager.ACCESS_STREAMING; a FileNotFoundException leaves is null and
        // selects the directory branch.
        try {
            is = assetManager.open(path, 2);
        } catch (FileNotFoundException ignore) {
        }

        if (is != null) {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(dst));
            // Reads in chunks of 0x200000 bytes, which is 2 MiB; a read of zero or -1 closes both
            // streams and ends the copy.
            byte[] buffer = new byte[0x200000];
            while (true) {
                int read = is.read(buffer);
                if (0 < read) {
                    os.write(buffer, 0, read);
                } else {
                    os.close();
                    is.close();
                    return;
                }
            }
        } else {
            // A list of length zero leaves only an empty folder at dst.
            String[] entries = assetManager.list(path);
            new File(dst).mkdirs();
            for (String entry : entries) {
                copyAssets(
                        assetManager,
                        path + decodeString(1, '\000', 246).intern() + entry,
                        dst + decodeString(1, '\000', 246).intern() + entry);
            }
        }
    }

    /**
     * Maps the native integer to an enum by ordinal, so the native values must follow the enum's
     * declaration order; 0 gives the first constant, and a value out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    static ZoomProcessingResult currentMode() {
        int mode = B();
        return ZoomProcessingResult.values()[mode];
    }

    /**
     * Uses the same ordinal mapping as currentMode, over ToggleFlashEvent.
     */
    static ToggleFlashEvent currentKind() {
        int kind = D();
        return ToggleFlashEvent.values()[kind];
    }

    /**
     * Uses the same ordinal mapping as currentMode, over LivenessState.
     */
    static LivenessState currentLevel() {
        int level = F();
        return LivenessState.values()[level];
    }

    /**
     * Casts the untyped native array into a typed one element by element; an element that is not a
     * ZoomImage throws ClassCastException, and an empty native array gives an empty result.
     */
    static ZoomImage[] getImages() {
        Object[] zip = H();
        ZoomImage[] data = new ZoomImage[zip.length];
        for (int i = 0; i < zip.length; i++) {
            data[i] = (ZoomImage) zip[i];
        }
        return data;
    }

    /**
     * Uses the same element-by-element cast as getImages, over the second native image array.
     */
    static ZoomImage[] getCachedImages() {
        Object[] zip = I();
        ZoomImage[] data = new ZoomImage[zip.length];
        for (int i = 0; i < zip.length; i++) {
            data[i] = (ZoomImage) zip[i];
        }
        return data;
    }

    /**
     * Keeps the outer order and each group's own length, so native groups of 3 and 1 images come
     * back as two rows of 3 and 1.
     */
    static ZoomImage[][] getImageGroups() {
        Object[][] groupArrays = E();
        ZoomImage[][] result = new ZoomImage[groupArrays.length][];
        for (int i = 0; i < result.length; i++) {
            ZoomImage[] untyped = new ZoomImage[groupArrays[i].length];
            for (int j = 0; j < untyped.length; j++) {
                untyped[j] = (ZoomImage) groupArrays[i][j];
            }
            result[i] = untyped;
        }
        return result;
    }

    /**
     * Copies both lists into arrays in list order for the native call and passes key and nonce
     * through unchanged; the returned bytes come from the native method.
     */
    static byte[] buildImageData(ArrayList<ZoomImage> orig, ArrayList<ZoomImage> background, String key, String nonce) {
        ZoomImage[] origImages = new ZoomImage[orig.size()];
        ZoomImage[] backgroundImages = new ZoomImage[background.size()];
        for (int i = 0; i < orig.size(); i++) {
            origImages[i] = orig.get(i);
        }
        for (int i = 0; i < background.size(); i++) {
            backgroundImages[i] = background.get(i);
        }
        return G(origImages, backgroundImages, key, nonce);
    }

    public static native boolean c(byte[] data, int first, int second, String[] output);

    public static native void p(String value);

    public static native void e(boolean value);

    public static native boolean g();

    public static native void a();

    public static native void r(String value);

    public static native void t(String value);

    public static native void v(String value);

    public static native void b();

    public static native void f();

    public static native void d(byte[] data, boolean flag, int first, int second, int third);

    public static native String h(int value);

    public static native void o(String key, String value);

    public static native void q(String name, int value);

    public static native void w(String value);

    public static native void i(boolean value);

    public static native void m(int value);

    public static native void x(String value);

    public static native void j();

    public static native void l(boolean value);

    public static native void s();

    public static native void n(boolean value);

    public static native void u(int value);

    public static native void y(boolean value);

    public static native void C(double value);

    static native byte[] k();

    private static native void A();

    private static native int B();

    private static native int D();

    private static native int F();

    private static native Object[][] E();

    private static native byte[] G(ZoomImage[] origImages, ZoomImage[] backgroundImages, String key, String nonce);

    private static native Object[] H();

    private static native Object[] I();

    private static native void z(String key, String path) throws Throwable;

    // Decodes a string from the XOR table.
    private static String decodeString(int length, char keyDelta, int offset) {
        // Character i is the low 16 bits of i times stringKey, XORed with the table entry at
        // offset plus i and with keyDelta; offset plus length must stay within xorTable.
        char[] key = new char[length];
        for (int i = 0; i < length; i++) {
            key[i] = (char) (((char) ((int) (((long) i) * stringKey))) ^ (xorTable[offset + i] ^ keyDelta));
        }
        return new String(key);
    }

    /**
     * Sets the table and the multiplier that decodeString reads; both must be in place before any
     * decodeString call.
     */
    static void initStaticData() {
        xorTable = new char[]{
        };
        stringKey = 2041355604648188148L;
    }

    static {
        flipState = 1;
        // This runs before the decodeString call below because decoding reads the values it sets.
        initStaticData();
        nativeLibName = decodeString(7, '\u4204', 336).intern();
        flipState = (NativeBridge.flipCounter + 85) % 128;
    }

    /**
     * Does the asset copy and library load on the worker thread, then finishes setup through
     * initialize, which finds both steps done and skips them.
     */
    static final class ExtractTask extends BaseTask {
        ExtractTask(Context context) {
            super(context);
        }

        @Override
        final void runInBackground() {
            try {
                prepareAssets(context);
                loadLibrary();
            } catch (Throwable t) {
                // A failure cancels the task without interrupting its thread; the error is
                // dropped, and a later initialize call redoes the step because its flag stays
                // unset.
                cancel(false);
            }
        }

        @Override
        protected final void onFinished() {
            try {
                // Passing true suppresses the first-setup log line; any failure is swallowed and
                // initialized stays false.
                initialize(context, true);
            } catch (Throwable ignored) {
            }
        }
    }

    private static int flipCounter;
    private static int flipState;
    /**
     * Set only after the native setup call succeeds, and cleared by clearInitialized.
     */
    private static boolean initialized;
    /**
     * Cache path the assets were copied to; null until a copy succeeds.
     */
    private static String libraryDir;
    /**
     * True once System.loadLibrary has succeeded; nothing here resets it.
     */
    private static boolean libraryLoaded;
    private static long stringKey;
    private static char[] xorTable;
    public static String nativeLibName;

    @SuppressWarnings("unused")
    private int superHashCode() {
        return super.hashCode();
    }
}
