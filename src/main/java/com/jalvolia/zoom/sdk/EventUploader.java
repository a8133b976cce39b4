/*
 * Builds one analytics event from device, locale and NetworkManager state, and posts it through
 * the HTTP client held by the given NetworkManager. The response callback makes one call on the
 * response, and the failure callback does nothing. The class also holds static file helpers. They
 * read a whole file from disk or from app-private storage, and they write or read file contents
 * through AesCipher with a key the caller supplies.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.os.Build;

import com.jalvolia.zoom.sdk.libs.ao;
import com.jalvolia.zoom.sdk.libs.de;
import com.jalvolia.zoom.sdk.libs.dp;
import com.jalvolia.zoom.sdk.libs.dq;
import com.jalvolia.zoom.sdk.libs.dv;
import com.jalvolia.zoom.sdk.libs.dy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Posts an analytics event to the server and consumes the response.
 */
final class EventUploader implements de, Runnable {

	/**
	 * Supplies the HTTP client and the optional TelephonyManager; run() dereferences it without a
	 * null check.
	 */
	private NetworkManager session;
	private String eventType;
	private String debugMessage;
	private long eventTime;
	private String sessionId;
	private String timestamp;

	/**
	 * Creates an upload task for a single event.
	 */
	EventUploader(NetworkManager sessionToUse, String message, String type, long time, String startSessionTime, String endSessionTime) {
		this.session = sessionToUse;
		this.debugMessage = message;
		this.eventType = type;
		this.eventTime = time;
		// The start and end session values from the constructor are stored as sessionId and
		// timestamp.
		this.sessionId = startSessionTime;
		this.timestamp = endSessionTime;

	}

	EventUploader() {}

	@Override
	public final void run() {
		NetworkManager session = this.session;
		dq httpClient = session.getHttpClient();
		ao userBuilder = new ao();
		userBuilder.ˏ("deviceName", android.os.Build.PRODUCT);
		userBuilder.ˏ("deviceModel", android.os.Build.MODEL);
		userBuilder.ˏ("deviceOsVersion", Build.VERSION.RELEASE);
		userBuilder.ˏ("deviceOsType", "Android");
		// A null message is sent as "(none)", so the property is always present.
		userBuilder.ˏ("debugMessage", debugMessage == null ? "(none)" : debugMessage);
		userBuilder.ˏ("zoomAppToken", AppConfig.appToken);
		userBuilder.ˏ("zoomAppNamespace", NetworkManager.packageName);
		userBuilder.ˏ("zoomAppName", NetworkManager.deviceToken);
		ao builder = new ao();
		builder.ˏ("device_id", NetworkManager.deviceId);
		builder.ˏ("event_type", eventType);
		builder.ॱ("time", eventTime);
		builder.ˏ("platform", "Android");
		builder.ˏ("os_version", Build.VERSION.RELEASE);
		builder.ˏ("session_id", sessionId);
		builder.ˏ("timestamp", timestamp);
		builder.ˏ("app_version", ZoomSDK.version());
		builder.ˏ("device_brand", Build.BRAND);
		builder.ˏ("device_type", Build.MODEL);
		// The carrier is added only when a TelephonyManager is available.
		if (session.telephonyManager != null) {
			builder.ˏ("carrier", session.telephonyManager.getNetworkOperatorName());
		}
		builder.ˏ("language", Locale.getDefault().toString());
		// The user properties object is nested inside the event under the key user_properties.
		builder.ˎ("user_properties", userBuilder);
		dp body = new dp.Code().ˎ("api_key", "").ˋ("event", builder.toString()).ˎ();
		dv request = new dv.V().ˏ("https://api.amplitude.com/httpapi").ˊ(body).ˏ();
		// This object is passed as the callback, so the two ˊ overloads below receive either the
		// response or the IOException.
		httpClient.ˎ(request).ॱ(this);
	}
	
	@Override
	public final void ˊ(dy response) throws IOException {
		response.ˋ();
	}
	
	@Override
	public final void ˊ(IOException e) {
		// simply ignore
	}
	
	private static byte[] readFile(File file) throws IOException {
		return readStream(new FileInputStream(file));
	}
	
	static byte[] readInternalFile(Context context, String fileName) throws Exception {
		return readStream(context.openFileInput(fileName));
	}
	
	private static byte[] readStream(FileInputStream file) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The buffer is sized to the channel size, so one read usually fills it; the loop keeps
		// reading while available() reports more bytes, and the stream is closed after the loop.
		byte[] chunk = new byte[(int)file.getChannel().size()];
		while (file.available() > 0) {
			int read = file.read(chunk);
			buffer.write(chunk, 0, read);
		}
		file.close();
		return buffer.toByteArray();
	}
	
	/**
	 * The whole payload is encrypted in memory before the file is opened; the finally block closes
	 * the stream even when write throws.
	 */
	static void writeEncrypted(File file, byte[] key, byte[] data) throws Exception {
		AesCipher cipher = new AesCipher(key);
		data = cipher.encrypt(data);
		FileOutputStream output = new FileOutputStream(file);
		try {
			output.write(data);
		} catch (IOException ioe) {
			throw ioe;
		} finally {
			output.close();
		}
	}
	
	/**
	 * Reverse of writeEncrypted: the file is read whole and decrypted with the same key.
	 */
	static byte[] readDecrypted(File file, byte[] key) throws Exception {
		byte[] data = readFile(file);
		AesCipher cipher = new AesCipher(key);
		data = cipher.decrypt(data);
		return data;
	}
	
	/**
	 * Same as readDecrypted, but the file comes from app-private storage through openFileInput.
	 */
	static byte[] readInternalDecrypted(Context context, String fileName, byte[] key) throws Exception {
		byte[] data = readInternalFile(context, fileName);
		AesCipher cipher = new AesCipher(key);
		data = cipher.decrypt(data);
		return data;
	}

}
