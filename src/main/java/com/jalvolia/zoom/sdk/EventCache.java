package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.jalvolia.zoom.sdk.libs.ah;
import com.jalvolia.zoom.sdk.libs.ap;
import com.jalvolia.zoom.sdk.libs.az;
import com.jalvolia.zoom.sdk.libs.bk;
import com.jalvolia.zoom.sdk.libs.de;
import com.jalvolia.zoom.sdk.libs.dp;
import com.jalvolia.zoom.sdk.libs.dq;
import com.jalvolia.zoom.sdk.libs.dv;
import com.jalvolia.zoom.sdk.libs.dy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Used internally to cache Android analytics events & upload when possible.
 */
final class EventCache implements ZoomEncryptStrings {
  static {
    initStatics();
  }

  private static Semaphore fileLock = new Semaphore(1);
  private static volatile boolean cacheDirty = false;

  /**
   * Model class serialized when sending or caching event objects.
   */
  static class CachedEvent {

    /**
     * Constructor for {@link CachedEvent} class.
     *
     * @param event "hashed" {@link String} value of event message.
     * @param time {@link Long} time in ms at which time the analytics event occured locally on device.
     * @param diagnosticSessionId {@link String} value of 'diagnosticSessionId'.
     * @param diagnosticId {@link String} or {@code null} passed to event, to report additional information.
     */
    CachedEvent(String event, long time, String diagnosticSessionId, String diagnosticId) {
      this.event = event;
      this.time = time;
      this.diagnosticSessionId = diagnosticSessionId;
      this.diagnosticId = diagnosticId;
    }

    /**
     * {@link Long} time in ms at which time the analytics event occured locally on device.
     */
    @az(ˏ = "time")
    private long time = 0;

    @az(ˏ = "diagnosticSessionId")
    private String diagnosticSessionId = null;

    @az(ˏ = "diagnosticId")
    private String diagnosticId = null;

    /**
     * "hashed" {@link String} value of event message.
     */
    @az(ˏ = "event")
    private String event;
  }

  /* Used internally to cache Android analytics events & upload when possible. */
  static void record(Context context, final AnalyticsEvent event) {
    record(context, event, null);
  }

  /**
   * Records an analytics event for upload, or caches it when no upload address is set.
   *
   * @param context  Context.
   * @param event    The event being invoked.
   * @param whenSent If not {@code null}, run after an upload attempt fails.
   */
  static void record(Context context, final AnalyticsEvent event, Runnable whenSent) {
    if (!AppConfig.isEnabled()) {
      return;
    }
    final dq client = NetworkManager.getApiClient(context);
    final String key = StringHasher.hash(event.toString());
    final long time = new Date().getTime();

    String diagnosticId = null;
    if (event.hasSession()) {
      diagnosticId = FrameProcessor2.sessionId;
    }
    String diagnosticSessionId = FrameProcessor2.requestId;
    final Context applicationContext = context.getApplicationContext();
    if (AppConfig.apis != null) {
      final String url = decryptString(0, '\u0c04', 45).intern() + AppConfig.apis;
      UploadTask task = new UploadTask(key, diagnosticSessionId, diagnosticId, url, client, applicationContext, time, whenSent);
      new BackgroundPost(task).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
      return;
    }
    appendToCache(
        context,
        Collections.singletonList(
            new CachedEvent(
                key,
                time,
                diagnosticSessionId,
                diagnosticId)));
  }

  private static final class UploadTask implements de, Runnable {
    private final String key;
    private final String diagnosticSessionId;
    private final String finalDiagnosticId;
    private final String url;
    private final dq client;
    private final boolean localFailureReocrding = true;
    private final Context applicationContext;
    private final long time;
    private final Runnable whenSent;

    UploadTask(String key, String diagnosticSessionId, String finalDiagnosticId, String url, dq client, Context applicationContext, long time, Runnable whenSent) {
      this.key = key;
      this.diagnosticSessionId = diagnosticSessionId;
      this.finalDiagnosticId = finalDiagnosticId;
      this.url = url;
      this.client = client;
      this.applicationContext = applicationContext;
      this.time = time;
      this.whenSent = whenSent;
    }

    @Override
    public void run() {
      final dp.Code requestBody = new dp.Code()
          .ˎ("", key)
          .ˎ("diagnosticSessionId", diagnosticSessionId);
      if (finalDiagnosticId != null) {
        requestBody.ˎ("diagnosticId", finalDiagnosticId);
      }
      try {
        dv request = ApiRequests.newBuilder(url).ˊ(requestBody.ˎ()).ˏ();
        client.ˎ(request).ॱ(this);
      } catch (ApiRequests.RequestException e) {
        appendToCache(applicationContext, Collections.singletonList(new CachedEvent(key, time, diagnosticSessionId, finalDiagnosticId)));
      }
    }

    @Override
    public void ˊ(IOException e) {
      if (localFailureReocrding) {
        appendToCache(applicationContext, Collections.singletonList(new CachedEvent(key, time, diagnosticSessionId, finalDiagnosticId)));
      }
      if (whenSent != null) {
        whenSent.run();
      }
    }

    @Override
    public void ˊ(dy response) throws IOException {
      if (cacheDirty) {
        uploadCachedEvents(applicationContext);
      }
    }
  }

  /**
   * Attempts to upload any outstanding cached events in the background.
   */
  static void uploadCachedEvents(final Context context) {
    final Context appContext = context.getApplicationContext();
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        List<CachedEvent> events = null;
        try {
          fileLock.acquire();
          events = readCache(appContext, true);
        } catch (final Exception e) {
          e.printStackTrace();
        } finally {
          fileLock.release();
        }
        if (events != null) {
          if (!events.isEmpty()) {
            uploadEvents(appContext, events);
          }
        }
      }
    };
    new BackgroundPost(runnable).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
  }

  /**
   * Adds events to any already collected locally.
   */
  private static void appendToCache(Context context, final List<CachedEvent> events) {
    try {
      fileLock.acquire();
      List<CachedEvent> cachedEvents = readCache(context, false);
      cachedEvents.addAll(events);
      writeCache(context, cachedEvents);
      cacheDirty = true;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      fileLock.release();
    }
  }

  /**
   * Writes the given events to the encrypted cache file.
   */
  private static void writeCache(Context context, final List<CachedEvent> events) throws Exception {
    ah jsonMapper = new ah();
    String eventsJson;
    // A null list is written as a JSON null value
    if (events == null) {
      eventsJson = jsonMapper.ॱ(ap.ˎ);
    } else {
      eventsJson = jsonMapper.ˎ(events, events.getClass());
    }
    byte[] key = loadCacheKey(context);
    File file = new File(context.getCacheDir(), decryptString(156, '\0', 21).intern());
    EventUploader.writeEncrypted(file, key, eventsJson.getBytes(decryptString(151, '\0', 5).intern()));
  }

  /**
   * Reads previously cached analytics events from disk.
   *
   * @param deleteAfterRead Whether or not to cleanup events after reading.
   * @return List of resurrected events, if any.
   */
  private static List<CachedEvent> readCache(Context context, Boolean deleteAfterRead) throws Exception {
    File file = new File(context.getCacheDir(), decryptString(156, '\0', 21).intern());
    if (file.exists()) {
      byte[] key = loadCacheKey(context);
      String events = new String(EventUploader.readDecrypted(file, key), decryptString(151, '\0', 5).intern());
      CachedEvent[] list = bk.ˋ(CachedEvent[].class).cast(new ah().ॱ(events, CachedEvent[].class));
      if (deleteAfterRead) {
        file.delete();
        cacheDirty = false;
      }
      return new ArrayList<CachedEvent>(Arrays.asList(list));
    }
    return new ArrayList<CachedEvent>();
  }

  private static byte[] loadCacheKey(Context context) throws Exception {
    return KeyDerivation.deriveKey(
        SecureConfigStore.getDeviceKey(context),
        decryptString(177, '\0', 18).intern());
  }

  /**
   * Sends the given events to the server; the response and any failure are ignored.
   */
  private static void uploadEvents(final Context context, List<CachedEvent> events) {
    final String url = decryptString(45, '\u55d6', 52).intern();
    dq client = NetworkManager.getApiClient(context);
    try {
      dv listing = ApiRequests.newRequest(url, events);
      client.ˎ(listing).ॱ(new NoOpCallback());
    } catch (ApiRequests.RequestException e) {
      decryptString(97, '\ubc46', 7).intern();
      decryptString(104, '\0', 47).intern();
      e.getMessage();
    }
  }

  /* package */ static void initStatics() {
    // Table and key used by decryptString
    encodedChars = new char[]{
    };
    xorKey = -1768663197582534123L;
  }

  private static char encodedChars[];

  private static long xorKey;

  // Decodes a string from the obfuscated character table
  private static String decryptString(int offset, char key, int length) {
    char[] decrypted = new char[length];
    for (int i = 0; i < length; i++) {
      decrypted[i] = (char) (key ^ (i * xorKey) ^ encodedChars[offset + i]);
    }
    return new String(decrypted);
  }
}
