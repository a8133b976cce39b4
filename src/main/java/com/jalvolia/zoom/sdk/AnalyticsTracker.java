/*
 * Records timed analytics events. beginEvent and endEvent bracket a span by posting a marker event
 * around the named event, and postEvent hands each event to an EventUploader that runs on
 * AsyncTask's serial executor. The static timing flag and startTime are shared by all calls, and
 * while timing is set every posted event carries startTime as its session value. Posting does
 * nothing unless SecureConfigStore.hasFlag() holds and NetworkManager.peekInstance() returns a
 * manager.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;

final class AnalyticsTracker implements ZoomEncryptStrings {

	/**
	 * Start of the open span in epoch milliseconds, or -1 when no span is open; postEvent reads it
	 * only while timing is true.
	 */
	private static long startTime = -1;
	private static boolean timing = false;

	private static boolean isEnabled() {
		return SecureConfigStore.hasFlag();
	}

	static void beginEvent(Context context, String eventName) {
		if (isEnabled()) {
			NetworkManager.getInstance(context);
		}
		// A span that is still open is closed with a marker event before the new one starts, so
		// spans never nest.
		if (timing) {
			postEvent(decryptString(null, 127, null, "").intern(), null);
			timing = false;
			startTime = -1;
		}
		if (isEnabled()) {
			NetworkManager.getInstance(context);
		}
		// timing and startTime are set before the marker and the named event are posted, so both
		// events carry the new start time.
		timing = true;
		startTime = System.currentTimeMillis();
		postEvent(decryptString(null, 127, null, "").intern(), null);
		postEvent(eventName, null);
	}

	static void endEvent(String eventName) {
		postEvent(eventName, null);
		postEvent(decryptString(null, 127, null, "").intern(), null);
		// State is reset only after both posts, so the named event and the closing marker still
		// carry the span's start time.
		timing = false;
		startTime = -1;
	}

	static void postEvent(String eventName, String msg) {
		if (!isEnabled()) {
			return;
		}
		NetworkManager apiManager = NetworkManager.peekInstance();
		// With no manager the event is dropped without any error.
		if (apiManager == null) {
			return;
		}
		long currentTime = System.currentTimeMillis();
		String cTimestamp = Long.toString(currentTime);
		String sTimestamp = timing ? Long.toString(startTime) : decryptString(null, 127, null, "").intern();
		EventUploader task = new EventUploader(apiManager, msg, eventName, currentTime, sTimestamp, cTimestamp);
		// SERIAL_EXECUTOR runs the uploads one at a time in the order they were submitted.
		new com.jalvolia.zoom.sdk.BackgroundPost(task).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
	}

	static { initKeys(); }
	private static char[] keyChars;
	private static int keyOffset;
	private static boolean reversed, indexed;

	static void initKeys() {
		reversed = true;
		indexed = true;
		keyChars = new char[] 			{};
		keyOffset = 210;
	}

	/**
	 * Decodes an obfuscated string by looking its characters up in the key table, last index first.
	 */
	private static String decryptString(String str, int keySize, int[] indices, String extra) {
		try {
			byte[] e = extra == null ? null : extra.getBytes("ISO-8859-1");
			char[] c = str == null ? null : str.toCharArray();
			char[] keys = keyChars;
			int offset = keyOffset;
			if (reversed) {
				int eRange = e.length;
				char[] keyed = new char[eRange];
				for (int i = 0; i < eRange; i++) {
					keyed[i] = (char)(keys[e[eRange - 1 - i] + keySize] - offset);
				}
				return new String(keyed);
			} else {
				if (!indexed) {
					int iRange = indices.length;
					char[] keyed = new char[iRange];
					for (int i = 0; i < iRange; i++) {
						keyed[i] = (char)(keys[indices[iRange - 1 - i] - keySize] - offset);
					}
					return new String(keyed);
				} else {
					int cRange = c.length;
					char[] keyed = new char[cRange];
					for (int i = 0; i < cRange; i++) {
						keyed[i] = (char)(keys[c[cRange - 1 - i] - keySize] - offset);
					}
					return new String(keyed);
				}
			}
		} catch (UnsupportedEncodingException ex) {
			throw rethrowUnchecked(ex);
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
