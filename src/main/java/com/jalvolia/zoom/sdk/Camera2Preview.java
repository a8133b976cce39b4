/*
 * Shows a front-facing Camera2 preview in a texture view and passes each frame, read from a second
 * output surface, to a frame processor. The constructor starts a background handler thread. It
 * then either opens the camera at once or waits for the surface texture listener to do so. Opening
 * picks a camera, sizes the view and reader, takes a one-permit semaphore and asks the
 * CameraManager to open the device; the device callback gives the permit back and builds a capture
 * session that targets both surfaces. Frames reach the processor only once startPreview has
 * attached the listener, and release stops the thread, closes the camera and blocks any later
 * open.
 */
package com.jalvolia.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.renderscript.Allocation;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class Camera2Preview extends CameraBaseView {
    private static char[] stringTable;
    private static long stringKey;
    /**
     * Keyed by the display rotation values 0 to 3, giving degrees: 0 maps to 90, 1 to 0, 2 to 270
     * and 3 to 180.
     */
    private static final SparseIntArray ORIENTATIONS;

    static {
        initStringTable();
        ORIENTATIONS = new SparseIntArray();
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
    }

    private String cameraId;
    private CameraCharacteristics characteristics;
    CameraDevice cameraDevice;
    CameraCaptureSession captureSession;
    private int sensorOrientation;
    CaptureRequest.Builder captureBuilder;
    private FrameReader preview;
    /**
     * Holds one permit. openCamera takes it before asking the manager to open, and it is given
     * back by whichever device callback fires, or straight away if the open call throws.
     * closeCamera waits for it so that closing does not overlap an open still in flight.
     */
    private Semaphore cameraLock = new Semaphore(1);
    /**
     * Set only inside startRepeatingRequest, after the resubmitted request is accepted.
     */
    private boolean exposureLocked = false;
    /**
     * Remembers that startPreview ran, so a FrameReader created later by configurePreview gets the
     * frame listener at once.
     */
    private boolean previewStarted = false;
    /**
     * Set at the end of release; openCamera returns early when it is true, so a late surface
     * callback cannot reopen the camera.
     */
    private boolean released = false;
    private final FrameReader.Listener frameListener;
    private final CameraDevice.StateCallback deviceCallback;
    private final TextureView.SurfaceTextureListener surfaceListener;
    /**
     * Weak so that this object does not keep the activity alive; every callback that needs the
     * activity checks it for null first.
     */
    private WeakReference<CameraActivity> activityRef;
    private AspectRatioTextureView previewView;
    private HandlerThread backgroundThread;
    /**
     * Only startRepeatingRequest posts work here. The device and session callbacks are registered
     * with a null handler, so they run on the looper of the thread that made the call.
     */
    private Handler backgroundHandler;

    Camera2Preview(Activity activity) throws ProcessingException {
        this.frameListener = new FrameReader.Listener() {
            @Override
            public final void onFrame(byte[] frame, Size size) {
                FrameProcessor2 frameProcessor = lastFrame.get();
                if (frameProcessor != null && frameProcessor.isProcessing()) {
                    frameProcessor.submitFrame(frame, size.getWidth(), size.getHeight(), sensorOrientation, Boolean.TRUE);
                }
            }
        };
        this.deviceCallback = new CameraDevice.StateCallback() {
            @Override
            public final void onOpened(CameraDevice device) {
                cameraLock.release();
                cameraDevice = device;
                createPreviewSession();
            }

            @Override
            public final void onDisconnected(CameraDevice device) {
                cameraLock.release();
                device.close();
                cameraDevice = null;
            }

            @Override
            public final void onError(CameraDevice device, int error) {
                cameraLock.release();
                device.close();
                cameraDevice = null;
                CameraActivity cameraActivity = activityRef.get();
                if (cameraActivity != null) {
                    cameraActivity.showError("Camera2 device error: ".concat(String.valueOf(error)));
                }
            }
        };
        this.surfaceListener = new TextureView.SurfaceTextureListener() {
            @Override
            public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                CameraActivity cameraActivity = activityRef.get();
                if (cameraActivity == null) {
                    return;
                }
                try {
                    openCamera(cameraActivity, width, height);
                } catch (Throwable th) {
                    ErrorReporter.report(th);
                    cameraActivity.showError(th.getMessage());
                }
            }

            @Override
            public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                configureTransform(width, height);
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                try {
                    closeCamera();
                } catch (Exception unused) {
                    // the surface goes away either way
                }
                return true;
            }

            @Override
            public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        };
        this.activityRef = new WeakReference<>((CameraActivity) activity);
        this.previewView = new AspectRatioTextureView(activity);
        // The thread's name is read from the string table; the handler below is bound to this
        // thread's looper, so the thread must be started first.
        this.backgroundThread = new HandlerThread(decryptString(453, '\0', 16).intern());
        this.backgroundThread.start();
        this.backgroundHandler = new Handler(this.backgroundThread.getLooper());
        // When the texture is ready already, the camera opens right away with the view's current
        // size; otherwise the open waits for onSurfaceTextureAvailable.
        if (this.previewView.isAvailable()) {
            openCamera(activity, this.previewView.getWidth(), this.previewView.getHeight());
        } else {
            this.previewView.setSurfaceTextureListener(this.surfaceListener);
        }
    }

    @Override
    final void startPreview() {
        if (!this.previewStarted) {
            this.previewStarted = true;
            if (this.preview != null) {
                this.preview.setListener(this.frameListener);
            }
        }
    }

    @Override
    final void stopPreview() {
        lastFrame.clear();
        if (this.preview == null) {
            return;
        }
        if (this.captureBuilder != null) {
            this.captureBuilder.removeTarget(this.preview.getSurface());
            CaptureRequest build = this.captureBuilder.build();
            if (this.captureSession != null) {
                try {
                    this.captureSession.setRepeatingRequest(build, null, null);
                } catch (CameraAccessException e) {
                    ErrorReporter.report(e);
                    this.preview.close();
                    this.preview = null;
                    return;
                }
            }
        }
        this.preview.close();
        this.preview = null;
    }

    @Override
    public final void release() {
        if (this.backgroundThread != null) {
            this.backgroundThread.quitSafely();
            try {
                this.backgroundThread.join();
                this.backgroundThread = null;
                this.backgroundHandler.removeCallbacksAndMessages(null);
                this.backgroundHandler = null;
            } catch (InterruptedException e) {
                ErrorReporter.report(e);
            }
        }
        try {
            closeCamera();
        } catch (Exception unused) {
            // release goes on even if the camera could not be closed cleanly
        }
        if (this.preview != null) {
            this.preview.close();
            this.preview = null;
        }
        this.released = true;
    }

    @Override
    public final View getView() {
        return this.previewView;
    }

    /**
     * Picks the reader size from the sizes the device can produce for Allocation outputs, falling
     * back to 640×360 when none fits.
     */
    private void configurePreview(Context context, StreamConfigurationMap streamConfigurationMap) {
        Size[] outputSizes = streamConfigurationMap.getOutputSizes(Allocation.class);
        Arrays.sort(outputSizes, new Comparator<Size>() {
            @Override
            public int compare(Size first, Size second) {
                // The areas are multiplied as longs so the subtraction cannot overflow int; signum
                // brings the result back into the int range the comparator returns.
                return Long.signum((long) first.getWidth() * first.getHeight() - (long) second.getWidth() * second.getHeight());
            }
        });
        Size size = new Size(640, 360);
        // For a 1280×720 frame size this is 1280/720 = 1.7777778.
        float frameRatio = (float) CameraBaseView.getFrameSize().width / CameraBaseView.getFrameSize().height;
        int minArea = size.getWidth() * size.getHeight();
        // Four times the minimum: 230400 × 4 = 921600, which is 1280×720.
        int maxArea = minArea << 2;
        Size chosen = null;
        // Sizes are visited from smallest to largest area, so the largest size that qualifies wins
        // unless an exact ratio match stops the loop first. Example: with a 1280×720 frame,
        // 640×480 (area 307200, ratio 1.33) is taken, then 1280×720 (area 921600, at the inclusive
        // limit) matches the ratio and ends the search.
        for (Size candidate : outputSizes) {
            int area = candidate.getHeight() * candidate.getWidth();
            if (area < minArea || area > maxArea) {
                continue;
            }
            float ratio = (float) candidate.getWidth() / candidate.getHeight();
            if (ratio > 3.0F) {
                continue;
            }
            chosen = candidate;
            // an exact match of the frame's aspect ratio ends the search
            if (ratio == frameRatio) {
                break;
            }
        }
        if (chosen != null) {
            size = chosen;
        }
        AnalyticsTracker.postEvent(decryptString(41, '\0', 20).intern(), size.toString());
        try {
            // When the preview has already started, the listener is attached here, because
            // startPreview found no reader to attach it to.
            this.preview = new FrameReader(context, size);
            if (this.previewStarted) {
                this.preview.setListener(this.frameListener);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
            decryptString(0, '\ue652', 11).intern();
            decryptString(11, '\u4c3a', 30).intern();
            th.getMessage();
            throw th;
        }
    }

    @Override
    protected final void startRepeatingRequest() {
        if (this.backgroundHandler == null) {
            return;
        }
        this.backgroundHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (captureSession == null) {
                    return;
                }
                captureBuilder.set(CaptureRequest.CONTROL_AE_LOCK, Boolean.FALSE);
                CaptureRequest build = captureBuilder.build();
                try {
                    captureSession.setRepeatingRequest(build, null, null);
                    exposureLocked = true;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs the requested view size, finds a camera and reads its sensor orientation, sets the
     * view's aspect ratio and the shared aspect ratio for the current orientation, and creates the
     * reader. It stores the camera id and characteristics only after all of these steps succeed.
     */
    private void setupCamera(Activity activity, int width, int height) throws CameraAccessException, ProcessingException {
        StringBuilder sb = new StringBuilder();
        sb.append(decryptString(81, '\0', 7).intern());
        sb.append(Integer.toString(width));
        sb.append(decryptString(88, '\0', 9).intern());
        sb.append(Integer.toString(height));
        AnalyticsTracker.postEvent(decryptString(61, '\u30c9', 20).intern(), sb.toString());
        CameraInfo findCamera = findCamera(activity);
        if (findCamera == null) {
            throw new ProcessingException(decryptString(121, '\0', 30).intern());
        }
        String id = findCamera.cameraId;
        CameraCharacteristics cameraCharacteristics = findCamera.characteristics;
        StreamConfigurationMap map = findCamera.map;
        // The rotation is read here only for the analytics event.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        AnalyticsTracker.postEvent(decryptString(97, '\0', 24).intern(), Integer.toString(rotation));
        this.sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        Point point2 = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point2);
        FrameSize frameSize = CameraBaseView.getFrameSize();
        // 2 is the landscape configuration. For a 1280×720 frame, landscape sets the view to
        // 1280:720 and the shared ratio to 720/1280 = 0.5625, while portrait swaps both, giving
        // 720:1280 and 1.7777778.
        if (activity.getResources().getConfiguration().orientation == 2) {
            this.previewView.setAspectRatio(frameSize.width, frameSize.height);
            CameraBaseView.aspectRatio = (float) frameSize.height / frameSize.width;
        } else {
            this.previewView.setAspectRatio(frameSize.height, frameSize.width);
            CameraBaseView.aspectRatio = (float) frameSize.width / frameSize.height;
        }
        // Runs before cameraId is stored; if creating the reader throws, the id is left as it was
        // and openCamera stops here.
        configurePreview(activity, map);
        this.cameraId = id;
        this.characteristics = cameraCharacteristics;
    }

    /**
     * Returns the first camera that faces front, or whose facing is unknown, and that also has a
     * stream configuration map. A camera whose characteristics cannot be read is skipped, and its
     * error is kept. If nothing qualifies, the last such error is thrown; with no errors, the
     * result is null.
     */
    private static CameraInfo findCamera(Context context) throws ProcessingException {
        CameraManager cameraManager = (CameraManager) context.getSystemService(decryptString(151, '\0', 6).intern());
        String[] cameraIdList;
        try {
            cameraIdList = cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new ProcessingException(e);
        }
        // on this model a lone camera is taken whichever way it faces
        boolean acceptAnyFacing = Build.MODEL.equals(decryptString(157, '\uf06b', 15).intern()) && cameraIdList.length == 1;
        CameraAccessException lastError = null;
        for (String id : cameraIdList) {
            CameraCharacteristics cameraCharacteristics;
            try {
                cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
            } catch (CameraAccessException e) {
                lastError = e;
                decryptString(172, '\ua687', 7).intern();
                decryptString(179, '\0', 7).intern();
                decryptString(186, '\u3ac0', 24).intern();
                e.getMessage();
                continue;
            }
            Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            // A null facing value passes, and acceptAnyFacing lets a non-front lens through as
            // well.
            if (facing != null && facing.intValue() != CameraCharacteristics.LENS_FACING_FRONT && !acceptAnyFacing) {
                continue;
            }
            StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (streamConfigurationMap != null) {
                CameraInfo info = new CameraInfo();
                info.cameraId = id;
                info.characteristics = cameraCharacteristics;
                info.map = streamConfigurationMap;
                return info;
            }
        }
        if (lastError != null) {
            throw new ProcessingException(decryptString(210, '\0', 24).intern(), lastError);
        }
        return null;
    }

    /**
     * This can throw as well as return false: listing the cameras can fail, and so can the case
     * where no camera qualifies after a characteristics read has failed.
     */
    static boolean isCameraAvailable(Context context) throws ProcessingException {
        return findCamera(context) != null;
    }

    /**
     * Steps run in a fixed order: the released check, the permission check, sizing in setupCamera,
     * the transform, then the permit, and only then the actual open. Every failure is thrown as a
     * ProcessingException.
     */
    private void openCamera(Activity activity, int width, int height) throws ProcessingException {
        if (this.released) {
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED; the permission name is read from the string
        // table.
        if (ActivityCompat.checkSelfPermission(activity, decryptString(234, '\u120d', 25).intern()) != 0) {
            throw new ProcessingException(decryptString(259, '\0', 25).intern());
        }
        try {
            setupCamera(activity, width, height);
        } catch (CameraAccessException e) {
            throw new ProcessingException(e.getMessage());
        }
        configureTransform(width, height);
        CameraManager cameraManager = (CameraManager) activity.getSystemService(decryptString(151, '\0', 6).intern());
        if (cameraManager == null) {
            throw new ProcessingException(decryptString(284, '\0', 33).intern());
        }
        try {
            // If an earlier open has not reached its callback within 2500 ms, this fails instead
            // of opening a second device.
            if (!this.cameraLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                throw new ProcessingException(decryptString(317, '\0', 40).intern());
            }
        } catch (InterruptedException e) {
            ErrorReporter.report(e);
            throw new ProcessingException(decryptString(357, '\0', 48).intern(), e);
        }
        try {
            // With a null handler, the device callbacks arrive on this thread's looper. If the
            // call throws, no callback will come, so the permit is given back here.
            cameraManager.openCamera(this.cameraId, this.deviceCallback, null);
        } catch (Exception e) {
            this.cameraLock.release();
            throw new ProcessingException(e.getMessage());
        }
    }

    /**
     * Waits up to 10 seconds for the permit so that a pending open can land first. It then closes
     * the session before the device, and goes ahead with the close even without the permit. The
     * permit is given back only if it was taken, so the count never goes above one.
     */
    private void closeCamera() throws ProcessingException {
        boolean acquired;
        try {
            acquired = this.cameraLock.tryAcquire(10L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            ErrorReporter.report(e);
            acquired = false;
        }
        try {
            if (this.captureSession != null) {
                this.captureSession.close();
                this.captureSession = null;
            }
            if (this.cameraDevice != null) {
                this.cameraDevice.close();
                this.cameraDevice = null;
            }
        } catch (Exception e) {
            throw new ProcessingException(decryptString(405, '\0', 48).intern(), e);
        } finally {
            if (acquired) {
                this.cameraLock.release();
            }
        }
    }

    /**
     * A linear search of an int-array characteristic, where a missing key counts as unsupported;
     * it reads the characteristics stored by setupCamera, so it must not be called before that.
     */
    final boolean supportsValue(CameraCharacteristics.Key<int[]> key, int value) {
        int[] values = this.characteristics.get(key);
        if (values == null) {
            return false;
        }
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the view's display matrix. At rotation 0 the matrix stays identity, at 180 it is a
     * half turn about the center, and at 90 or 270 it maps the view onto the frame buffer, scales
     * to cover the view and rotates.
     */
    private void configureTransform(int width, int height) {
        Activity activity = this.activityRef.get();
        FrameSize frameSize = CameraBaseView.getFrameSize();
        if (this.previewView == null || frameSize == null || activity == null) {
            return;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        float viewWidth = width;
        float viewHeight = height;
        RectF viewRect = new RectF(0.0F, 0.0F, viewWidth, viewHeight);
        // The frame's width and height are swapped here, so the buffer rectangle is laid out the
        // other way round from the frame size.
        RectF bufferRect = new RectF(0.0F, 0.0F, frameSize.height, frameSize.width);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // Example: a 1920×1080 view and a 1280×720 frame give max(1080/720, 1920/1280) = 1.5.
            float scale = Math.max(viewHeight / frameSize.height, viewWidth / frameSize.width);
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 (1) gives −90 degrees and ROTATION_270 (3) gives +90.
            matrix.postRotate((rotation - 2) * 90, centerX, centerY);
        } else if (rotation == Surface.ROTATION_180) {
            matrix.postRotate(180.0F, centerX, centerY);
        }
        this.previewView.setTransform(matrix);
    }

    /**
     * Width over height of the chosen size; 1280×720 gives 1.7777778.
     */
    static float getAspectRatio(Activity activity) throws ProcessingException {
        FrameSize frameSize = chooseOptimalSize(activity);
        return (float) frameSize.width / frameSize.height;
    }

    /**
     * Sorts the SurfaceTexture sizes from largest to smallest area and records the largest in
     * largestOutputSize. It then tries minimum ratios from 1.7 down to 1.3, keeping sizes up to
     * 1920×1080 with width 640 or more, a ratio up to 1.9, width within the screen's real height
     * and height within its real width. The first kept size is the largest; if none is kept, the
     * largest size overall is returned.
     */
    public static FrameSize chooseOptimalSize(Activity activity) throws ProcessingException {
        float[] minRatios = {1.7F, 1.6F, 1.5F, 1.4F, 1.3F};
        List<Size> candidates = new ArrayList<>();
        CameraInfo findCamera = findCamera(activity);
        if (findCamera == null) {
            throw new ProcessingException(decryptString(121, '\0', 30).intern());
        }
        Size[] outputSizes = findCamera.map.getOutputSizes(SurfaceTexture.class);
        // An empty size list fails here, because the code below reads outputSizes[0].
        if (outputSizes.length == 0) {
            throw new ProcessingException(decryptString(469, '\u8ec9', 33).intern());
        }
        // largest area first
        Arrays.sort(outputSizes, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                return (size2.getWidth() * size2.getHeight()) - (size.getWidth() * size.getHeight());
            }
        });
        CameraBaseView.largestOutputSize = new StringBuilder().append(outputSizes[0].getWidth())
                .append(decryptString(502, '\0', 1).intern()).append(outputSizes[0].getHeight()).toString();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        // try ever lower minimum aspect ratios until some size fits
        for (int i = 0; i < 5; i++) {
            float minRatio = minRatios[i];
            for (Size size : outputSizes) {
                float width = size.getWidth();
                float height = size.getHeight();
                if (width > 1920.0F || height > 1080.0F) {
                    continue;
                }
                float ratio = width / height;
                if (ratio >= minRatio && ratio <= 1.9F && width >= 640.0F && width <= 1920.0F
                        && width <= point.y && height <= point.x) {
                    candidates.add(size);
                }
            }
            // Stops at the highest minimum ratio that yields any size, so a wider size is always
            // preferred over a larger but narrower one.
            if (candidates.size() > 0) {
                break;
            }
        }
        if (candidates.size() > 0) {
            AnalyticsTracker.postEvent(decryptString(503, '\0', 20).intern(), candidates.get(0).toString());
            return new FrameSize(candidates.get(0).getWidth(), candidates.get(0).getHeight());
        }
        AnalyticsTracker.postEvent(decryptString(523, '\u2ef5', 30).intern(), outputSizes[0].toString());
        return new FrameSize(outputSizes[0].getWidth(), outputSizes[0].getHeight());
    }

    /**
     * Needs both the reader and the opened device. It builds one preview request aimed at the view
     * surface and the reader surface, with auto control, AWB and AE unlocked and face detection
     * off, then opens a session over the same two surfaces.
     */
    private void createPreviewSession() {
        if (this.preview == null) {
            return;
        }
        try {
            SurfaceTexture surfaceTexture = this.previewView.getSurfaceTexture();
            assert surfaceTexture != null;
            FrameSize frameSize = CameraBaseView.getFrameSize();
            // The texture buffers are made the same size as the frame that configureTransform
            // assumes, so the matrix lines up with the picture.
            surfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height);
            Surface previewSurface = new Surface(surfaceTexture);
            Surface readerSurface = this.preview.getSurface();
            this.captureBuilder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            this.captureBuilder.addTarget(previewSurface);
            this.captureBuilder.addTarget(readerSurface);
            this.captureBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            this.captureBuilder.set(CaptureRequest.CONTROL_SCENE_MODE, 11);
            this.captureBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, Boolean.FALSE);
            this.captureBuilder.set(CaptureRequest.CONTROL_AE_LOCK, Boolean.FALSE);
            this.captureBuilder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
            this.cameraDevice.createCaptureSession(Arrays.asList(previewSurface, readerSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public final void onConfigured(CameraCaptureSession session) {
                    // The device may have been closed or lost while the session was being set up;
                    // in that case the session is not kept.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        // Continuous-picture autofocus and auto exposure are turned on only when
                        // the device lists them, then the repeating request starts the preview.
                        if (supportsValue(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        }
                        if (supportsValue(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, CaptureRequest.CONTROL_AE_MODE_ON)) {
                            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                        }
                        CaptureRequest build = captureBuilder.build();
                        captureSession.setRepeatingRequest(build, null, null);
                    } catch (CameraAccessException e) {
                        ErrorReporter.report(e);
                    }
                }

                @Override
                public final void onConfigureFailed(CameraCaptureSession session) {
                }
            }, null);
        } catch (CameraAccessException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Each output char is the table entry at offset + i, XORed with the low 16 bits of i ×
     * stringKey and then with key. offset + length must stay within the 553 table entries.
     */
    private static String decryptString(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Runs from the static initializer before ORIENTATIONS is filled. It reads bytes as ISO-8859-1
     * and pairs them into big-endian chars to fill the table. Any failure is rethrown unchecked,
     * so the class fails to initialize.
     */
    static void initStringTable() {
        try {
            char[] table = new char[553];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 553);
            stringTable = table;
            stringKey = -2309713722930431445L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    final void setPictureCallback(Camera.PictureCallback pictureCallback) {
    }

    @Override
    final void setFlashEnabled(boolean flashEnabled) {
    }

    @Override
    final void handleTouch(MotionEvent motionEvent, ViewGroup viewGroup) {
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged. The RuntimeException
        // return type lets callers write throw rethrow(th), so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }

    /**
     * Filled and returned only by findCamera, and only when the stream map is non-null.
     */
    static final class CameraInfo {
        StreamConfigurationMap map;
        String cameraId;
        CameraCharacteristics characteristics;
    }
}
