/*
 * Drives one liveness session per Activity. Camera frames arrive through submitFrame, pass one at
 * a time to a single-thread executor that feeds NativeBridge, and the outcome is posted to weakly
 * held listeners on the UI thread. The expected order is getInstance, then start, then repeated
 * submitFrame calls, then finish or stop. state is guarded by stateLock and shared between the
 * caller's thread and the worker. busy and processingPermit keep at most one frame in flight.
 */
package com.jalvolia.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

final class FrameProcessor2 {

    private static FrameProcessor2 self = null;

    /**
     * The singleton and native initialization are created only on the first call. Later calls
     * ignore the activity argument until stop clears the instance.
     */
    static synchronized FrameProcessor2 getInstance(Activity activity) throws Throwable {
        if (self == null) {
            self = new FrameProcessor2(activity);
            NativeBridge.initialize(activity, false);
        }
        return self;
    }

    /**
     * cancelProcessing runs first, so a queued frame sees WAITING_TO_FINISH and bails out; then
     * finish moves the state to FINISHED and notifies native code. An interrupt during the
     * 2-second wait is ignored, and the instance is cleared either way.
     */
    static synchronized void stop() {
        if (self != null) {
            self.cancelProcessing();
            self.finish(true);

            try {
                if (!self.executor.awaitTermination(2, TimeUnit.SECONDS)) {
                    Log.e("ZoomCameraCallback",
                            "Unhandled error: Timeout while waiting for phoenix processing to stop.");
                }
            } catch (InterruptedException e) {}

            self = null;
        }
    }

    /**
     * Clears native initialization only when no instance exists, so the next getInstance
     * initializes it again.
     */
    static synchronized void prepare() {
        if (self == null) {
            NativeBridge.clearInitialized();
        }
    }

    /**
     * ensureSessionId replaces null or any non-empty value with a new UUID on every start, but
     * leaves "" unchanged.
     */
    static volatile String sessionId = "";
    static volatile String requestId = "";

    /**
     * Normal flow is NOT_STARTED to PROCESSING, then WAITING_TO_FINISH once a terminal result
     * arrives, then FINISHED via finish. start can return to PROCESSING from any of the last three
     * states.
     */
    static enum SessionState {
        NOT_STARTED,
        PROCESSING,
        MID_ENROLLMENT,
        WAITING_TO_FINISH,
        FINISHED
    }

    static final class FrameData {
        final byte[] data;
        final int width;
        final int height;

        FrameData(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Callback mapping from notifyResult: a timed-out result calls prepare, a failure calls stop,
     * a success calls notifySuccess with null, and any other non-computing result calls
     * onProgress.
     */
    interface Code {
        void prepare();

        void notifySuccess(byte[] corruptMesh);

        void onProgress(ZoomProcessingResult result, ToggleFlashEvent message);

        void stop();
    }

    /**
     * Held weakly so the singleton does not keep the Activity alive. When it has been collected,
     * notifyResult posts nothing.
     */
    private final WeakReference<Activity> cameraRef;
    private FrameProcessor2.SessionState state = FrameProcessor2.SessionState.NOT_STARTED;
    private final Object stateLock = new Object();
    private ExecutorService executor;
    private ZoomProcessingResult lastResult;
    private ToggleFlashEvent lastInfo;
    private FrameProcessor2.FrameData lastFrame;
    /**
     * Reset by start and incremented by the worker, which skips native processing for the first
     * three frames of a session.
     */
    private int frameCount;
    /**
     * A single permit, together with busy, means frames that arrive while one is queued or running
     * are dropped, not queued.
     */
    private Semaphore processingPermit = new Semaphore(1);
    private boolean busy = false;
    private ArrayList<WeakReference<Code>> listeners;

    private FrameProcessor2(Activity activity) {
        this.cameraRef = new WeakReference<>(activity);
        this.executor = Executors.newSingleThreadExecutor();
        this.listeners = new ArrayList<>(2);
        sessionId = null;
    }

    static void newRequestId() {
        FrameProcessor2.requestId = UUID.randomUUID().toString();
    }

    final synchronized void addListener(FrameProcessor2.Code listener) {
        this.listeners.add(new WeakReference<>(listener));
    }

    /**
     * Matches by identity and removes every entry for listener. Entries whose referent was
     * collected are left in place.
     */
    final synchronized void removeListener(FrameProcessor2.Code listener) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference<FrameProcessor2.Code> l = (WeakReference) iterator.next();
            if (l.get() == listener) {
                iterator.remove();
            }
        }

    }

    /**
     * Not synchronized. It returns the newest frame even when processing is off, because
     * submitFrame stores the frame before its checks.
     */
    final FrameProcessor2.FrameData getLastFrame() {
        return this.lastFrame;
    }

    /**
     * False while a frame is in flight, which is how submitFrame rejects a second frame early.
     */
    final boolean isProcessing() {
        synchronized (this.stateLock) {
            return (this.state == FrameProcessor2.SessionState.PROCESSING || this.state == FrameProcessor2.SessionState.MID_ENROLLMENT)
                    && !this.busy;
        }
    }

    private static void ensureSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        } else if (!sessionId.equals("")) {
            sessionId = UUID.randomUUID().toString();
        }
    }

    /**
     * Resets frameCount, moves the state into PROCESSING, then pushes session, device and app
     * details to native code. A call while already PROCESSING matches no case and only re-sends
     * those details.
     */
    final synchronized boolean start(Context activity) {
        frameCount = 0;
        ZoomImage setupNativeCamera = ZoomSDK.zoomImage;
        switch (state) {
        case NOT_STARTED:
        case FINISHED: {
            // If native setup fails, this returns false before the state changes, so a retry
            // re-enters this same branch.
            if (!NativeBridge.c(null, 0, 0, null)) {
                return false;
            }
            state = SessionState.PROCESSING;

            if (NetworkManager.isWifiConnected(activity)) {
                NativeBridge.f();
            }

            if (SecureConfigStore.isEnabled(activity)) {
                NativeBridge.j();
            }

            ensureSessionId();
            break;
        }
        case WAITING_TO_FINISH: {
            NativeBridge.s();
            state = SessionState.PROCESSING;

            ensureSessionId();
            break;
        }
        case MID_ENROLLMENT: {
            NativeBridge.s();
            state = SessionState.PROCESSING;

            ensureSessionId();
            break;
        }
        }
        NativeBridge.t(FrameProcessor2.sessionId);

        // Falls back to a key computed from the context when no device id has been set.
        if (NetworkManager.deviceId != null) {
            NativeBridge.p(NetworkManager.deviceId);
        } else {
            NativeBridge.p(NetworkManager.computeDeviceKey(activity));
        }

        NativeBridge.r(NativeBridge.nativeLibName);
        NativeBridge.v(activity.getPackageName());
        NativeBridge.x("8.0.14");
        NativeBridge.w(SessionHistory.toJson());
        return true;
    }

    /**
     * Only PROCESSING or WAITING_TO_FINISH can finish. In any other state, nothing is sent to
     * native code. The native call runs after stateLock is released.
     */
    final synchronized void finish(boolean final_) {
        boolean finished = false;
        synchronized (this.stateLock) {
            if (this.state != SessionState.PROCESSING && state != SessionState.WAITING_TO_FINISH) {
                return;
            }
            this.state = FrameProcessor2.SessionState.FINISHED;
            finished = true;
        }
        if (finished) {
            NativeBridge.e(final_);
        }
    }

    /**
     * Only PROCESSING is downgraded here. After shutdown, a task already queued still runs but
     * returns at its state check. A later submitFrame gets RejectedExecutionException, which
     * submitFrame handles.
     */
    final void cancelProcessing() {
        synchronized (this.stateLock) {
            if (state == SessionState.PROCESSING) {
                this.state = FrameProcessor2.SessionState.WAITING_TO_FINISH;
            }
        }
        this.listeners.clear();
        this.executor.shutdown();
    }

    final void submitFrame(final byte[] data, final int width, final int height, final int hints, final Boolean landscape) {
        // Stored before any check so getLastFrame always reflects the latest camera frame.
        this.lastFrame = new FrameProcessor2.FrameData(data, width, height);
        if (!this.isProcessing()) {
            return;
        }
        // prevent submitting to executor too many frames
        // it limits frames being processed
        if (!this.processingPermit.tryAcquire()) {
            return;
        }

        // Makes isProcessing false until the worker finishes, so later frames return before
        // touching the permit.
        this.busy = true;

        try {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The state may have changed between submission and execution, so it is
                        // checked again on the worker thread.
                        synchronized (stateLock) {
                            if (state == FrameProcessor2.SessionState.FINISHED
                             || state == FrameProcessor2.SessionState.WAITING_TO_FINISH
                             || state == FrameProcessor2.SessionState.MID_ENROLLMENT) {
                                return;
                            }
                        }

                        ++frameCount;
                        // For example, the fourth frame after start is the first one sent to
                        // native code.
                        if (frameCount >= 4) {
                            NativeBridge.d(data, landscape, width, height, hints);
                            ZoomProcessingResult result = NativeBridge.currentMode();
                            lastResult = result;
                            lastInfo = NativeBridge.currentKind();

                            // Either a success-or-failure result or any of the three terminal
                            // results moves the session to WAITING_TO_FINISH, which stops later
                            // queued frames at the state check.
                            if (lastResult.isSuccessOrFailure()) {
                                state = FrameProcessor2.SessionState.WAITING_TO_FINISH;
                            }

                            if (lastResult == ZoomProcessingResult.PROCESSING_COMPLETE_TIMED_OUT
                             || lastResult == ZoomProcessingResult.PROCESSING_COMPLETE_FAILURE
                             || lastResult == ZoomProcessingResult.PROCESSING_COMPLETE_SUCCESS) {
                                state = FrameProcessor2.SessionState.WAITING_TO_FINISH;
                            }

                            notifyResult();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every exit, including the early return and a thrown error, so
                        // the next frame can be accepted.
                        busy = false;
                        processingPermit.release();
                    }

                }
            });
        } catch (RejectedExecutionException e) {
            // while submitting to the pool it has been shut down
            this.busy = false;
            // The task will never run, so this path must undo busy and the permit itself.
            this.processingPermit.release();
        }
    }

    /**
     * Called on the worker thread and dispatches to the UI thread. A still-computing result posts
     * nothing.
     */
    private synchronized void notifyResult() {
        final Activity activity = this.cameraRef.get();
        if (activity != null) {
            if (this.lastResult == ZoomProcessingResult.PROCESSING_COMPLETE_STILL_COMPUTING) {
                return;
            }

            if (this.lastResult == ZoomProcessingResult.PROCESSING_COMPLETE_TIMED_OUT) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FrameProcessor2.this.notifyTimedOut();
                    }
                });
            } else if (this.lastResult == ZoomProcessingResult.PROCESSING_COMPLETE_FAILURE) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FrameProcessor2.this.notifyFailure();
                    }
                });
            } else if (this.lastResult == ZoomProcessingResult.PROCESSING_COMPLETE_SUCCESS) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FrameProcessor2.this.notifySuccess(null);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FrameProcessor2.this.notifyProgress();
                    }
                });
            }

        }
    }

    /**
     * Callbacks iterate over this snapshot, so they can add or remove listeners without disturbing
     * the live list. Collected references are skipped.
     */
    private synchronized List<FrameProcessor2.Code> copyListeners() {
        List<FrameProcessor2.Code> copy = new ArrayList(this.listeners.size());
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            WeakReference<FrameProcessor2.Code> ref = (WeakReference) iterator.next();
            FrameProcessor2.Code cb = (FrameProcessor2.Code) ref.get();
            if (cb != null) {
                copy.add(cb);
            }
        }

        return copy;
    }

    private synchronized void notifyTimedOut() {
        Iterator iterator = this.copyListeners().iterator();

        while (iterator.hasNext()) {
            FrameProcessor2.Code cb = (FrameProcessor2.Code) iterator.next();
            cb.prepare();
        }

    }

    private synchronized void notifyFailure() {
        Iterator iterator = this.copyListeners().iterator();

        while (iterator.hasNext()) {
            FrameProcessor2.Code cb = (FrameProcessor2.Code) iterator.next();
            cb.stop();
        }

    }

    private synchronized void notifySuccess(byte[] data) {
        Iterator it = this.copyListeners().iterator();

        while (it.hasNext()) {
            Code cb = (Code) it.next();
            cb.notifySuccess(data);
        }
    }

    private synchronized void notifyProgress() {
        Iterator iterator = this.copyListeners().iterator();

        while (iterator.hasNext()) {
            FrameProcessor2.Code cb = (FrameProcessor2.Code) iterator.next();
            // lastResult and lastInfo are read when the UI task runs, so they may belong to a
            // newer frame than the one that posted it.
            cb.onProgress(this.lastResult, this.lastInfo);
        }
    }
}
