/*
 * Runs an Android camera preview inside an AspectRatioSurfaceView. When the view's surface is
 * created, setup is posted to a Handler. Setup opens a camera, sets its display orientation,
 * preview size, picture size and focus mode, and starts the preview with this object as the frame
 * callback. Each preview frame goes to the FrameProcessor2 held in lastFrame while that processor
 * reports it is processing. The synchronized releaseCamera and setupCamera share the camera field
 * and the released flag: once the camera is released, setup will not reopen it, except that
 * onError clears the flag to restart after the media server dies.
 */
package com.jalvolia.zoom.sdk;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class CameraPreview extends CameraBaseView implements Camera.AutoFocusCallback, Camera.ErrorCallback, Camera.PreviewCallback, SurfaceHolder.Callback {

	/**
	 * Source characters for decodeString; the table and decodeKey are filled once by the static
	 * initializer before any instance exists.
	 */
	private static char[] decodeTable;
	private static long decodeKey;

	static {
		initDecodeTable();
	}

	/**
	 * Set by releaseCamera and checked by setupCamera, so a setup that was posted before a pause
	 * or surface loss returns without reopening the camera; only onError resets it.
	 */
	private boolean released = false;
	private Camera camera = null;
	/**
	 * Sensor mount angle plus display rotation, modulo 360; it is passed with every submitted
	 * frame so the processor can orient the NV21 data.
	 */
	private int sensorOrientation;
	private Camera.AutoFocusCallback autoFocusCallback;
	/**
	 * The cast requires the activity to be a CameraActivity, or construction throws
	 * ClassCastException.
	 */
	private WeakReference<CameraActivity> activityRef;
	/**
	 * Bound to the looper of the constructing thread, so camera setup runs on that thread.
	 */
	private Handler handler;

	private AspectRatioSurfaceView previewView;
	private SurfaceHolder surfaceHolder;

	CameraPreview(Activity activity) {
		// Tap-to-focus result is ignored
		autoFocusCallback = new Camera.AutoFocusCallback() {
			@Override
			public final void onAutoFocus(boolean success, Camera camera) {
			}
		};
		activityRef = new WeakReference<CameraActivity>((CameraActivity)activity);
		handler = new Handler();

		previewView = new AspectRatioSurfaceView(activity);
		// Nothing opens the camera until the surface callbacks arrive.
		previewView.getHolder().addCallback(this);
	}

	@Override
	final void restartPreview() {

		// Only a back-facing setup with an open camera is restarted; otherwise the call does
		// nothing.
		if(camera != null && CAMERA_FACING_BACK) {

			camera.stopPreview();
			camera.startPreview();

		}

	}

	@Override
	final void clearFrameRef() {

		// With the reference cleared, onPreviewFrame returns before touching the frame.
		lastFrame.clear();

	}

	@Override
	public final View getPreviewView() {
		return previewView;
	}

	@Override
	public final void pause() {

		lastFrame.clear();
		releaseCamera();

	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;

		// Setup is deferred until after surfaceCreated returns. A failure is reported and its
		// message is shown only if the activity is still reachable.
		handler.post(new Runnable() {
			@Override
			public final void run() {
				try {
					setupCamera();
				}
				catch(Exception e) {
					ErrorReporter.report(e);
					e.getMessage();

					// Catch exception and show error in UI
					CameraActivity activity = activityRef.get();
					if((activity != null) == true) {
						activity.showError(e.getMessage());
					}

				}
			}
		});

	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	/**
	 * Synchronized with setupCamera, so a release cannot interleave with a half-finished setup.
	 */
	private synchronized void releaseCamera() {

		// Set before the null check, so a setup still queued after an early pause also stays a
		// no-op.
		released = true;

		if(camera != null) {

			try {
				// If any step throws, the later steps are skipped, but the finally block still
				// drops the camera reference.
				camera.cancelAutoFocus();
				camera.stopPreview();
				camera.setPreviewCallback(null);
				camera.release();
			}
			catch(Exception e) {
				decodeString(  0, '\0', 7).intern();
				decodeString( 20, '\0', 24).intern();
				e.getMessage();
			}
			finally {
				decodeString(  0, '\0', 7).intern();
				decodeString(  7, '\udf1c', 13).intern();
				camera = null;
			}

		}

		if((handler != null) == true) {

			// Removes any setup runnable that has not run yet; after this the handler is gone for
			// good.
			handler.removeCallbacksAndMessages(null);
			handler = null;

		}

	}

	@Override
	final void takePicture(final Camera.PictureCallback callback) {
		// The camera must already be open.
		camera.takePicture(null, null, callback);
	}

	@Override
	final void setFlashEnabled(boolean isFlashingEnabled) {

		// The preview is stopped around the parameter change. A mode missing from the supported
		// list leaves the parameters unchanged, and the preview restarts either way.
		camera.stopPreview();

		Camera.Parameters parameters = camera.getParameters();
		List<String> flashModes = parameters.getSupportedFlashModes();
		if(isFlashingEnabled && flashModes != null && flashModes.contains(decodeString( 44, '\0', 5).intern())) {
			parameters.setFlashMode(decodeString( 44, '\0', 5).intern());
		}
		else if((!isFlashingEnabled) && flashModes != null && flashModes.contains(decodeString( 49, '\uef1a', 3).intern())) {
			parameters.setFlashMode(decodeString( 49, '\uef1a', 3).intern());
		}

		camera.setParameters(parameters);
		camera.startPreview();
	}

	@Override
	@SuppressWarnings("SuspiciousNameCombination")
	final void focusAt(MotionEvent event, ViewGroup container) {

		// When this method is called the user has touched (x1, y1) on a view
		if(camera == null) {
			return;
		}

		Camera.Parameters parameters = camera.getParameters();

		// Maps the touch into the camera's -1000..1000 area space. Example: a tap at x=540 in a
		// 1080-wide container gives 0, and toFocusCoordinate turns that into -150.
		float x1 = (2000.f * (event.getX() / container.getWidth())) - 1000.f;
		int x = toFocusCoordinate((int)x1);
		float y1 = (2000.f * (event.getY() / container.getHeight())) - 1000.f;
		int y = toFocusCoordinate((int)y1);

		float focusAreaSize = 300.f;
		// A 300-unit square whose left and top come from toFocusCoordinate, so a centred tap
		// covers -150..150.
		Rect focusRect = new Rect(x, y, x + (int)focusAreaSize, y + (int)focusAreaSize);
		if(parameters.getSupportedFocusModes().contains(decodeString( 52, '\ub9d2', 18).intern())) {
			parameters.setFocusMode(decodeString( 52, '\ub9d2', 18).intern());
		}

		parameters.setFocusMode(decodeString( 70, '\ua8d9', 4).intern());

		List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();

		// The weight 800 lies in the 1..1000 range that Camera.Area accepts.
		meteringAreas.add(new Camera.Area(focusRect, 800));
		parameters.setFocusAreas(meteringAreas);

		camera.setParameters(parameters);
		// The result goes to the empty callback built in the constructor.
		camera.autoFocus(autoFocusCallback);
	}

	/**
	 * Returns the left or top edge of a 300-unit focus square. Examples: 200 gives 50 (square
	 * 50..350), 900 gives 700 (700..1000), and -950 gives -850 (-850..-550).
	 */
	private static int toFocusCoordinate(int touchCoordinate) {

		final int touchSize = 150;

		int result = touchCoordinate;

		// handle out-of-range bounds
		if (Math.abs(touchCoordinate) + touchSize > 1000) {

			// positive overflow, set to max region (the focus area spans 2 * touchSize)
			if (touchCoordinate > 0) {
				result = 1000 - 2 * touchSize;
			}
			else {
				// negative overflow, set to min region
				result = -1000 + touchSize;
			}

		}
		else {
			// no overflow - center on touch coordinates
			result = touchCoordinate - touchSize;
		}

		return result;
	}

	@Override
	public final void onPreviewFrame(byte[] buffer, Camera camera) {

		// A frame is submitted only while a processor is attached and reports it is processing.
		// Otherwise the buffer is dropped.
		FrameProcessor2 processor = lastFrame.get();
		if(processor == null) {
			return;
		}

		if(processor.isProcessing()) {
			FrameSize previewSize = previewSize();
			processor.submitFrame(buffer, previewSize.width, previewSize.height, sensorOrientation, Boolean.FALSE);
		}

	}

	/**
	 * Back path: tries camera id 0 and falls back to id 1 if reading its info throws. Front path:
	 * tries id 1, then id 0, and throws CameraException2 unless the chosen camera faces front.
	 */
	private static Camera openCamera(Camera.CameraInfo info) throws Exception {

		if (CAMERA_FACING_BACK) {

			// try to open back; if it fails try front
			int cam = 0;
			try {
				Camera.getCameraInfo(cam, info);
			}
			catch (RuntimeException e) {
				cam = 1;
			}
			return Camera.open(cam);

		}
		else {
			// alternatively try to open front; if it fails try back
			int cam = 1;
			try {
				Camera.getCameraInfo(cam, info);
			}
			catch (RuntimeException e) {
				Camera.getCameraInfo(0, info);
				cam = 0;
			}

			if(info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
				throw new CameraException2(decodeString( 74, '\0', 33).intern());
			}

			return Camera.open(cam);
		}

	}

	private synchronized void setupCamera() throws Exception {

		CameraActivity activity = activityRef.get();
		// The non-short-circuit | evaluates both operands. Setup returns silently if the camera
		// was released or the activity was collected.
		if(released == true | activity == null) {
			return;
		}

		// A second call while a camera is open does nothing.
		if(camera == null) {

			// Set the camera parameters
			Rect surfaceRect = surfaceHolder.getSurfaceFrame();
			int width = surfaceRect.width();
			int height = surfaceRect.height();

			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			Camera camera = openCamera(cameraInfo);
			// Stored before the remaining steps, so releaseCamera can free the camera if a later
			// call throws.
			this.camera = camera;
			camera.setErrorCallback(this);

			int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
			AnalyticsTracker.postEvent(decodeString(107, '\0', 30).intern(), Integer.toString(rotation));
			int degrees = 0;
			switch (rotation) {

				case Surface.ROTATION_0:
					degrees = 0;
					break;

				case Surface.ROTATION_90:
					degrees = 90;
					break;

				case Surface.ROTATION_180:
					degrees = 180;
					break;

				case Surface.ROTATION_270:
					degrees = 270;
					break;

			}

			// Example: a sensor mounted at 90 with ROTATION_0 gives 90; a front camera then
			// displays at 270, while a back camera uses 90.
			sensorOrientation = (cameraInfo.orientation + degrees) % 360;
			int displayOrientation = (360 - sensorOrientation) % 360;
			if(CAMERA_FACING_BACK) {
				displayOrientation = sensorOrientation;
			}

			camera.setDisplayOrientation(displayOrientation);

			Camera.Parameters parameters = camera.getParameters();
			FrameSize previewSize;
			previewSize = previewSize();

			// When in portrait, the aspect ratio is w/h
			if(displayOrientation == 90/* Portrait */ || displayOrientation == 270/* Reverse Portrait */) {
				// Example: a 1280x720 preview at display orientation 90 gives about 1.78.
				aspectRatio = (float)previewSize.width / previewSize.height;
			}
			else {
				aspectRatio = (float)previewSize.height / previewSize.width;
			}

			float ratio = aspectRatio;
			AnalyticsTracker.postEvent(decodeString(137, '\0', 26).intern(), (new StringBuilder()).append(decodeString(163, '\ue37c', 7).intern()).append(Integer.toString(width)).append(decodeString(170, '\u325e', 9).intern()).append(Integer.toString(height)).toString());
			AnalyticsTracker.postEvent(decodeString(179, '\u2746', 26).intern(), (new StringBuilder()).append(decodeString(163, '\ue37c', 7).intern()).append(Integer.toString(previewSize.width)).append(decodeString(170, '\u325e', 9).intern()).append(Integer.toString(previewSize.height)).toString());
			if(CAMERA_FACING_BACK) {

				// A picture size is set only for the back camera, matched to the preview's aspect
				// ratio.
				Camera.Size bestJpegResolution = chooseBestPictureSize(parameters, ratio);
				parameters.setPictureSize(bestJpegResolution.width, bestJpegResolution.height);

			}

			parameters.setPreviewSize(previewSize.width, previewSize.height);
			// Frames delivered to onPreviewFrame use this NV21 layout.
			parameters.setPreviewFormat(ImageFormat.NV21);
			parameters.setAutoExposureLock(false);
			parameters.setAutoWhiteBalanceLock(false);

			camera.setParameters(parameters);
			camera.setPreviewDisplay(surfaceHolder);
			// Important: Call startPreview() to start updating the preview surface.
			// Preview must be started before you can take a picture.
			camera.setPreviewCallback(this);
			camera.startPreview();
			camera.autoFocus(this);
			// Height and width are passed in swapped order.
			previewView.setAspectRatio(previewSize.height, previewSize.width);

			// Setup auto focus
			decodeString(  0, '\0', 7).intern();
			decodeString(205, '\u357b', 38).intern();
			decodeString(243, '\u2c37', 1).intern();
			// Picks the first supported mode in a fixed order, with the first choice only for the
			// back camera. These parameters are applied after the preview has started.
			List<String> supportedFocusModes = parameters.getSupportedFocusModes();
			if(CAMERA_FACING_BACK && supportedFocusModes.contains(decodeString( 52, '\ub9d2', 18).intern())) {
				parameters.setFocusMode(decodeString( 52, '\ub9d2', 18).intern());
			}
			else if(supportedFocusModes.contains(decodeString(244, '\u6e57', 16).intern())) {
				parameters.setFocusMode(decodeString(244, '\u6e57', 16).intern());
			}
			else if(supportedFocusModes.contains(decodeString( 70, '\ua8d9', 4).intern())) {
				parameters.setFocusMode(decodeString( 70, '\ua8d9', 4).intern());
			}
			else if(supportedFocusModes.contains(decodeString(260, '\ue954', 5).intern())) {
				parameters.setFocusMode(decodeString(260, '\ue954', 5).intern());
			}
			camera.setParameters(parameters);

			return;

		}

	}

	/**
	 * Sorts the supported sizes in place by area, largest first, and returns the largest one whose
	 * width/height is at least the given ratio. If none qualifies, it returns the overall largest.
	 * Example: for ratio 1.78, a 4000x3000 size (1.33) is skipped and 3840x2160 is returned.
	 */
	private Camera.Size chooseBestPictureSize(Camera.Parameters parameters, float ratio) {
		// Iterate over supported resolutions to choose the size that fits the aspect ratio
		// but with maximum resolution
		List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
		// Sort the sizes according to resolution, largest first
		Collections.sort(sizeList, new Comparator<Camera.Size>() {
			@Override
			public final int compare(Camera.Size size1, Camera.Size size2) {
				int length2 = ((size2.width * size2.height));
				int length1 = ((size1.width * size1.height));
				int ret = length2 - length1;
				return ret;
			}
		});

		for(Camera.Size size : sizeList) {
			float size_ratio = (float)(size.width) / size.height;
			if(!(size_ratio < ratio)) {
				return size;
			}
		}

		return sizeList.get(0);// Return the largest size
	}

	/**
	 * Opens a camera only to read its preview sizes and releases it before returning. For each
	 * preferred ratio, from highest to lowest, it collects sizes whose ratio is at least that
	 * value and at most 1.9, with width from 640 to 1920. It stops at the first ratio that yields
	 * any size. Example: with 1920x1080 and 1280x720, ratio 1.7 keeps both and 1920x1080 is
	 * returned. If no size passes, candidates.get(0) throws IndexOutOfBoundsException.
	 */
	public static synchronized FrameSize findBestPreviewSize() throws Exception {

		// Attempt to open the camera
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		Camera camera = openCamera(cameraInfo);

		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();

		// Sort the sizes according to resolution, largest first
		Collections.sort(sizeList, new Comparator<Camera.Size>() {
			@Override
			public final int compare(Camera.Size size1, Camera.Size size2) {
				int length2 = ((size2.width * size2.height));
				int length1 = ((size1.width * size1.height));
				int ret = length2 - length1;
				return ret;
			}
		});
		// Records the largest supported preview size as width, a decoded separator, then height.
		sizeInfo = (new StringBuilder()).append(sizeList.get(0).width).append(decodeString(265, '\0', 1).intern()).append(sizeList.get(0).height).toString();

		// screen resolutions and aspect ratios
		float[] preferredAspectRatios = {1.7f, 1.6f, 1.5f, 1.4f, 1.3f};
		List<Camera.Size> candidates = new ArrayList<Camera.Size>();
		for (float ratio : preferredAspectRatios) {
			// Iterate over supported resolutions to choose the sizes that fit the aspect ratio
			for(Camera.Size size : sizeList) {

				float sizeRatio = (float)(size.width) / size.height;

				if((sizeRatio < ratio)) {
					continue;
				}

				if(!(sizeRatio <= 1.9f)) {
					continue;
				}

				if(!(size.width >= 640)) {
					continue;
				}

				if(!(size.width <= 1920)) {
					continue;
				}

				candidates.add(size);

			}

			if (candidates.size() > 0) {
				break;
			}

		}

		// Stop preview and release the camera
		camera.stopPreview();
		camera.release();

		return new FrameSize(candidates.get(0).width, candidates.get(0).height);

	}

	static float getPreviewAspectRatio() {

		FrameSize previewSize = previewSize();
		// Width over height of the base class's preview size.
		return (float)previewSize.width / previewSize.height;

	}

	@Override
	public final void onError(int error, Camera camera) {

		decodeString(  0, '\0', 7).intern();
		decodeString(266, '\ubee8', 28).intern();
		// When the media server dies, the camera is released and set up again in place. Any other
		// error is wrapped in a RuntimeException only so it can be reported, and the user sees a
		// fixed message.
		if(error == Camera.CAMERA_ERROR_SERVER_DIED) {
			// Media server died
			try {
				releaseCamera();
				// Must be cleared after releaseCamera, or setupCamera would return without
				// reopening.
				released = false;
				setupCamera();
				decodeString(  0, '\0', 7).intern();
				decodeString(294, '\u39cf', 20).intern();
			}
			catch(Exception e) {
				ErrorReporter.report(e);
				String msg = e.getMessage();
				CameraActivity activity = activityRef.get();
				if((activity != null) == true) {
					activity.showError(msg);
				}

			}
		}
		else {
			try {
				throw (new RuntimeException((new StringBuilder()).append(decodeString(314, '\u690c', 21).intern()).append(error).toString()));
			}
			catch(Exception e) {
				ErrorReporter.report(e);
				String msg = decodeString(335, '\0', 20).intern();
				CameraActivity activity;
				activity = activityRef.get();
				if((activity != null) == true) {
					activity.showError(msg);
				}

			}
		}

	}

	@Override
	public final void onAutoFocus(boolean success, Camera camera) {
	}

	@Override
	protected final void releaseResources() {
	}

	/**
	 * Each output char is the table entry at offset+i XORed with i*decodeKey, narrowed to char,
	 * and with extraKey. Calls whose result is discarded still run this loop.
	 */
	private static String decodeString(int offset, char extraKey, int length) {
		char[] result = new char[length];
		for(int i = 0; i < length; i++) {
			result[i] = (char)(decodeTable[offset + i] ^ i * decodeKey ^ extraKey);
		}
		return new String(result);
	}
	
	/**
	 * Called once from the static initializer before decodeString can be used.
	 */
	static void initDecodeTable() {
		decodeTable = new char[]{};
		decodeKey = -1997231578643186680L;

	}

}
