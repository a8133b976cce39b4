/*
 * Keeps a per-status count of session results in a map keyed by short string-table entries.
 * initialize seeds every status with zero and then replaces the map with any history loaded from
 * an encrypted file in the cache directory. Both the file name and the key come from SHA-256
 * digests of the package name plus a secure-settings value. logStatus increments a count and
 * starts a low-priority thread whose Code runnable writes the whole map back. Nothing is counted
 * before initialize has run.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Tracks session results in memory and persists them encrypted in the app's cache directory.
 */
public final class SessionHistory implements ZoomEncryptStrings
{
	/**
	 * These are set once by initialize and feed both the file name and the key derivation, so they
	 * must be in place before any load or write.
	 */
	private static boolean initialized = false;
	private static String packageName = "";
	private static String secureSetting = "";

	private static HashMap<String, Integer> statusCounts;

	static {
		// Fills the string table before any static method can call decryptString.
		initKeys();
	}

	static void initialize(Context ctx)
	{
		// A second call does nothing, so the secure setting, package name and loaded counts stay
		// as they were first set.
		if (initialized) return;

		statusCounts = new HashMap<>();
		for (ZoomSessionStatus s : ZoomSessionStatus.values()) {
			// Every status starts at zero, and this map stays in use if there is no file or the
			// load fails before the map is cleared.
			statusCounts.put(statusKey(s), 0);
		}
		packageName = ctx.getPackageName();
		secureSetting = Settings.Secure.getString(ctx.getContentResolver(), decryptString(0, (char) 0x0000, 10).intern());
		// A successful load clears the seeded map, so any status missing from the file has no
		// entry until logStatus adds it as 1.
		loadHistory(ctx);
		initialized = true;
	}

	/** Records one session result and schedules a background history write. */
	static void logStatus(ZoomSessionStatus status, Context ctx)
	{
		// Calls made before initialize are dropped and are neither counted nor written.
		if (!initialized) return;

		String key = statusKey(status);
		if (statusCounts.get(key) == null) {
			statusCounts.put(key, 1);
		} else {
			statusCounts.put(key, statusCounts.get(key) + 1);
		}

		// Each call starts its own thread, which writes the map as it stands when that thread
		// runs.
		Thread t = new Thread(new Code(ctx));
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}

	/** Returns the in-memory status counters as a string. */
	static String toJson()
	{
		// Returns HashMap.toString output in the form {key=count, ...}, not JSON text.
		return statusCounts.toString();
	}

	/**
	 * Loads previously persisted history from disk. Returns {@code true} if the
	 * file was loaded successfully, {@code false} otherwise.
	 */
	private static boolean loadHistory(Context ctx)
	{
		try {
			byte[] fileKey = deriveFileKey();
			File historyFile = new File(ctx.getCacheDir(), historyFileName());
			byte[] raw = EventUploader.readDecrypted(historyFile, fileKey);
			// Decodes with the charset name from the string table, the same one Code.run uses to
			// encode.
			String jsonStr = new String(raw, 0, raw.length, decryptString(89, (char) 0x0000, 5).intern());
			JSONObject obj = new JSONObject(jsonStr);
			statusCounts.clear();
			// This is the same key Code.run writes the counts under. If it is absent, the method
			// returns true with an empty map.
			JSONObject persisted = obj.optJSONObject(decryptString(94, (char) 0x2773, 7).intern());
			if (persisted == null) return true;
			Iterator<String> keys = persisted.keys();
			while (keys.hasNext()) {
				String k = keys.next();
				// optInt turns a value that is not a number into 0.
				statusCounts.put(k, persisted.optInt(k));
			}
			return true;
		} catch (FileNotFoundException ignored) {
			// No history file yet.
		} catch (Exception e) {
			Log.e(decryptString(10, (char) 0x0ec3, 7).intern(),
					decryptString(17, (char) 0xce13, 24).intern() + (e.getMessage() != null ? e.getMessage() : "Unknown Error") + decryptString(41, (char) 0x0000, 1).intern() + e.getStackTrace());
		}
		// Reached when there is no file yet or on any other error, and in both cases the failure
		// is logged. Either way the caller keeps whatever counts are in the map.
		return false;
	}

	/**
	 * Returns the history file name, derived from the package name, the secure
	 * setting value and a fixed suffix.
	 */
	private static String historyFileName() throws Exception
	{
		String input = packageName + secureSetting +
				decryptString(107, (char) 0xae46, 21).intern();
		// The name is the hex SHA-256 of the input, so it changes whenever the package or the
		// secure setting changes.
		return DigestUtil.sha256Hex(input);
	}

	/**
	 * Derives the key for the history file from the package name, the secure
	 * setting value and a fixed suffix.
	 */
	private static byte[] deriveFileKey() throws Exception
	{
		String input = packageName + secureSetting +
				decryptString(128, (char) 0x0000, 11).intern();
		// Uses the same inputs as historyFileName but a different suffix, so the raw key differs
		// from the name's digest.
		return DigestUtil.sha256(input);
	}

	/** Maps each session status to the key used in the persisted counter map. */
	private static String statusKey(ZoomSessionStatus status)
	{
		// The default branch covers any status not listed here.
		switch (status) {
			case SESSION_COMPLETED_SUCCESSFULLY:
				return decryptString(149, (char) 0x0000, 2).intern();
			case SESSION_UNSUCCESSFUL:
				return decryptString(151, (char) 0x0000, 2).intern();
			case CAMERA_PERMISSION_DENIED:
				return decryptString(153, (char) 0x43bc, 2).intern();
			case ENCRYPTION_KEY_INVALID:
				return decryptString(155, (char) 0x0000, 2).intern();
			case USER_CANCELLED:
				return decryptString(145, (char) 0x0000, 2).intern();
			case USER_CANCELLED_VIA_HARDWARE_BUTTON:
				return decryptString(147, (char) 0x7845, 2).intern();
			case NON_PRODUCTION_MODE_NETWORK_REQUIRED:
				return decryptString(141, (char) 0xbd55, 2).intern();
			case TIMEOUT:
				return decryptString(157, (char) 0x009a, 2).intern();
			case CONTEXT_SWITCH:
				return decryptString(159, (char) 0x0000, 2).intern();
			case CAMERA_INITIALIZATION_ISSUE:
				return decryptString(161, (char) 0x2c27, 2).intern();
			case UNKNOWN_INTERNAL_ERROR:
				return decryptString(163, (char) 0xca1c, 2).intern();
			case LANDSCAPE_MODE_NOT_ALLOWED:
				return decryptString(165, (char) 0x0000, 2).intern();
			case REVERSE_PORTRAIT_NOT_ALLOWED:
				return decryptString(167, (char) 0x0000, 2).intern();
			case LOCKED_OUT:
				return decryptString(169, (char) 0x0000, 2).intern();
			case NON_PRODUCTION_MODE_LICENSE_INVALID:
				return decryptString(139, (char) 0x0000, 2).intern();
			case GRACE_PERIOD_EXCEEDED:
				return decryptString(143, (char) 0x0000, 2).intern();
			case MISSING_GUIDANCE_IMAGES:
				return decryptString(171, (char) 0xc5ea, 2).intern();
			default:
				return decryptString(173, (char) 0xecad, 2).intern();
		}
	}

	/** Decodes an entry of the string table. */
	private static String decryptString(int keyOffset, char keyBase, int len){char[] buf=new char[len];for(int i=0;i<len;i++){buf[i]=(char)(eck[keyOffset+i]^(i*eckm)^keyBase);}return new String(buf);}
	private static char[] eck;
	private static long eckm;

	static void initKeys()
	{
		eck = new char[]{};
		eckm = 1846149348485857095L;
	}

	/**
	 * Runs on the background thread started by logStatus and writes the current counts to the
	 * history file.
	 */
	static final class Code implements Runnable
	{

		private WeakReference<Context> contextRef;

		Code(Context ctx)
		{
			// Holds the application context weakly, so the pending write does not keep any context
			// alive.
			contextRef = new WeakReference<>(ctx.getApplicationContext());
		}

		@Override
		public void run()
		{
			Context ctx = contextRef.get();
			// If the context has been collected, the write is skipped and the counts stay only in
			// memory.
			if (ctx == null) return;
			try {
				JSONObject countsObj = new JSONObject(statusCounts);
				JSONObject wrapper = new JSONObject();
				wrapper.put(decryptString(94, (char) 0x2773, 7).intern(), countsObj);
				// Adds 16 random bytes as hex, so each written payload differs even when the
				// counts are unchanged.
				wrapper.put(decryptString(101, (char) 0x0000, 6).intern(),
						DigestUtil.toHex(RandomBytes.generate(16, 128)));

				byte[] fileKey = deriveFileKey();
				File historyFile = new File(ctx.getCacheDir(), historyFileName());
				EventUploader.writeEncrypted(historyFile, fileKey,
						wrapper.toString().getBytes(decryptString(89, (char) 0x0000, 5).intern()));
			} catch (Exception e) {
				// A failed write is only logged, and the in-memory counts are unaffected.
				Log.e("ZoomSDK", "History logging failed: " + (e.getMessage() != null ? e.getMessage() : "Unknown Error"));
			}
		}
	}
}
