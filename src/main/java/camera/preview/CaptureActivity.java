/*
 * Runs a full-screen camera capture screen whose camera, preview, overlay and frame grabber are
 * all built in onResume and torn down in onPause. onResume starts the grabber thread, opens camera
 * 0 and sets its flash mode from flashOn. It then hands the camera, a DisplayInfo and a
 * FrameCallback to CameraPreview and requests a layout. CameraPreview.onLayout sets orientation,
 * preview size, picture size and focus, sizes the surface, and starts the preview. The preview
 * only runs once both the camera is attached and surfaceChanged has marked the surface ready,
 * whichever comes last. A display change recreates the whole activity.
 */
package camera.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Camera capture activity.
 * Implements the logic to handle the camera stream and the UI elements of the capture screen.
 * 
 * Subclasses provide the overlay drawn on top of the camera preview (`createOverlay`),
 * register their listeners on the `FrameGrabber` (`startScanner`) and handle the end
 * of the scan (`onScanFinished`).
 */
public class CaptureActivity extends FragmentActivity {

	// display listener to handle orientation changes
	public DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
		
		@Override
		public void onDisplayAdded(int displayId)
		{}

		// Any change to any display, not only a rotation, recreates the activity, so onPause and a
		// fresh onResume rebuild the camera setup for the new rotation.
		@Override
		public void onDisplayChanged(int displayId) {			
			// on display orientation change, restart the activity
			recreate();
		}

		@Override
		public void onDisplayRemoved(int displayId)
		{}
	};

	// helper class to get display orientation
	public static class DisplayInfo implements Marker {

		/**
		 * CameraPreview.onLayout casts its orientationSource to this class, so any other Marker
		 * stored there would fail with a ClassCastException.
		 */
		@NonNull public final Display display;
		@NonNull public final Camera.CameraInfo cameraInfo;

		public DisplayInfo(@NonNull Display display, @NonNull Camera.CameraInfo info) {
			if (display == null)
				throw new NullPointerException("Parameter 'display' should not be null.");
			if (info == null)
				throw new NullPointerException("Parameter 'info' should not be null.");
			this.display = display;
			this.cameraInfo = info;
		}
	}

	// helper method to compute picture orientation
	public static int computeDisplayOrientation(
		@NonNull Camera.CameraInfo info,
		@NonNull Display display
	) {
		// handle screen rotation
		final int screenOrientation;
		// Unknown rotation values fall through to 0 degrees.
		switch (display.getRotation()) {
			case Surface.ROTATION_90:
				screenOrientation = 90;
				break;
			case Surface.ROTATION_180:
				screenOrientation = 180;
				break;
			case Surface.ROTATION_270:
				screenOrientation = 270;
				break;
			default:
				screenOrientation = 0;
				break;
		}

		// get camera orientation
		int orientation = info.facing == 1
			? (360 - (info.orientation + screenOrientation) % 360) 
			: (info.orientation - screenOrientation + 360);
		// Worked examples: a front camera (facing 1) with sensor 270 on a screen at 90 gives 360 -
		// (360 % 360) = 360, folded to 0 here. A back camera with sensor 90 on a screen at 270
		// gives 90 - 270 + 360 = 180. The same camera at screen 0 gives 450, folded to 90.
		orientation = orientation % 360;

		return orientation;
	}

	// helper class to wrap the api calls
	@SuppressLint("ViewConstructor")
	public static final class CameraPreview extends ViewGroup implements SurfaceHolder.Callback, Camera.AutoFocusCallback {

		/**
		 * Sized and placed only by the explicit layout call in onLayout, never by its layout
		 * params.
		 */
		public final SurfaceView surfaceView;

		public Camera camera = null;

		/**
		 * Null until onResume attaches a DisplayInfo, and reset by release; while null, onLayout
		 * stops the preview and returns before touching the camera.
		 */
		public Marker orientationSource = null;

		/**
		 * The buffer callback in startPreview calls this directly, so onResume sets it together
		 * with the camera before requesting layout.
		 */
		public Camera.PreviewCallback frameCallback = null;

		/**
		 * Last display orientation in degrees applied by onLayout. onLayout reads it to size the
		 * surface, and FrameCallback reads it as each frame's orientation.
		 */
		public final IntHolder rotation = new IntHolder();

		/**
		 * Set by surfaceChanged and cleared by surfaceDestroyed; startPreview does nothing while
		 * it is false.
		 */
		public boolean surfaceReady = false;

		/**
		 * True from a successful camera.startPreview until stopPreview. It gates frame delivery,
		 * buffer queuing and stopPreview itself.
		 */
		public boolean previewing = false;

		/**
		 * When true, release cancels the camera's autofocus before stopping the preview;
		 * onAutoFocus clears it.
		 */
		public boolean focusPending = false;

		public CameraPreview(Context context) {
			super(context);

			// create the child view
			surfaceView = new SurfaceView(context);
			addView(surfaceView, new LayoutParams(0, 0));
			// Registering here lets surfaceChanged start the preview if the camera was attached
			// before the surface existed.
			surfaceView.getHolder().addCallback(this);
		}

		/**
		 * Each non-empty layout pass stops the preview and repeats the whole camera setup before
		 * starting it again. An empty width or height returns before anything is stopped.
		 */
		@Override
		public void onLayout(boolean changed, int l, int t, int r, int b) {

			if (r == l)
				return;
			if (b == t)
				return;

			// stop camera in case we are running
			stopPreview();

			if (orientationSource == null)
				return;
			
			if (camera == null)
				return;

			final int w = r - l;
			final int h = b - t;

			// setup display orientation
			final DisplayInfo displayInfo = (DisplayInfo) orientationSource;
			final int orientation = computeDisplayOrientation(displayInfo.cameraInfo, displayInfo.display);
			try {
				camera.setDisplayOrientation(orientation);
				if (rotation != null)
					rotation.value = orientation;				
			} catch (Exception e) {
				Log.e(DisplayInfo.class.getName(), "Can't setup camera display orientation.");
				e.printStackTrace();
			}

			// setup camera preview size
			final Camera.Parameters previewParams = camera.getParameters();
			final float targetAspect;
			final List<Camera.Size> previews = previewParams.getSupportedPreviewSizes();
			// Camera sizes are given in sensor orientation, so at 90 or 270 the view aspect is
			// inverted: a 1080x1920 view at 90 gives a target of 1920/1080, about 1.78.
			if (orientation == 0 || orientation == 180)
				targetAspect = (float) w / (float) h;
			else
				targetAspect = (float) h / (float) w;
			Log.d(DisplayInfo.class.getName(), 
				String.format("Orientation: %d, Aspect: %f", orientation, targetAspect));
			Camera.Size bestPreview = previews.get(0);
			float bestArea = 0;
			for(Camera.Size s : previews) {

				final float aspect = (float)s.width / s.height;
				// The factor equals the smaller aspect divided by the larger, so it is 1 for an
				// exact match and always above 0. The score is the diagonal times that factor:
				// against 1.78, 1920x1080 scores about 2203, while 640x480 scores 800 * 0.75 =
				// 600. Ties keep the earlier size.
				final float invAspectDelta = 1f - (Math.abs(aspect - targetAspect) / Math.max(aspect, targetAspect));
				final float area = (float) Math.sqrt(s.width * s.width + s.height * s.height) * invAspectDelta;

				Log.d(DisplayInfo.class.getName(), String.format("Preview score: [%d x %d] : %f", s.width, s.height, area));

				if (area > bestArea) {
					bestPreview = s;
					bestArea = area;
				}
			}
			try {
				// NV21 is requested because prepareBuffer only queues a callback buffer for NV21.
				previewParams.setPreviewFormat(ImageFormat.NV21);
				previewParams.setPreviewSize(bestPreview.width, bestPreview.height);
				camera.setParameters(previewParams);
				Log.d(DisplayInfo.class.getName(), String.format("Best preview: %d x %d", bestPreview.width, bestPreview.height));
			} catch (Exception e) {
				Log.e(DisplayInfo.class.getName(), "Can't setup preview size.");
				e.printStackTrace();
			}

			// setup camera image size
			// (the score to beat starts again from zero)
			final Camera.Parameters imageParams = camera.getParameters();
			// The parameters are re-read, so picture sizes are matched against the preview size
			// the camera actually kept, not the one requested above.
			final Camera.Size previewSize = imageParams.getPreviewSize();			
			final List<Camera.Size> images = imageParams.getSupportedPictureSizes();
			final float previewAspect = (float)previewSize.width / previewSize.height;
			Camera.Size bestImage = images.get(0);
			bestArea = 0;
			for(Camera.Size s : images) {

				final float aspect = (float)s.width / s.height;
				final float invAspectDelta = 1f - (Math.abs(aspect - previewAspect) / Math.max(aspect, previewAspect));
				final float area = (float) Math.sqrt(s.width * s.width + s.height * s.height) * invAspectDelta;

				Log.d(DisplayInfo.class.getName(), String.format("Picture score: [%d x %d] : %f", s.width, s.height, area));

				if (area > bestArea) {
					bestImage = s;
					bestArea = area;
				}
			}
			try {
				imageParams.setPictureSize(bestImage.width, bestImage.height);
				camera.setParameters(imageParams);
				Log.d(DisplayInfo.class.getName(), String.format("Best image: %d x %d", bestImage.width, bestImage.height));
			} catch (Exception e) {
				Log.e(DisplayInfo.class.getName(), "Can't setup picture size.");
				e.printStackTrace();
			}

			// setup autofocus
			final Camera.Parameters focusParams = camera.getParameters();
			final List<String> focusModes = focusParams.getSupportedFocusModes();
			// The focus list may be null; in that case, or without auto mode, the focus mode is
			// left unchanged.
			if (focusModes != null) {
				if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
					focusParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
					try {
						camera.setParameters(focusParams);
					} catch (Exception e) {
						Log.e(DisplayInfo.class.getName(), "Can't setup autofocus.");
						e.printStackTrace();
					}
				}
			}

			// compute the final size of the view
			int finalW = 0;
			int finalH = 0;
			final Camera.Size size = camera.getParameters().getPreviewSize();
			// This uses the stored rotation, which keeps its previous value if
			// setDisplayOrientation threw above.
			final int R = rotation.value;
			if (R == 0 || R == 180) {
				finalW = Math.max(size.width, 1);
				finalH = size.height;
			} else {
				finalW = Math.max(size.height, 1);
				finalH = size.width;
			}
			// Keeping both sides at least 1 avoids dividing by zero when scaling. Example: preview
			// 1920x1080 at rotation 90 becomes 1080x1920; in a 1080x1700 view the height check
			// gives 1700/1920*1080 = 956 wide, 1700 high.
			finalH = Math.max(finalH, 1);
			if (finalW > w) {
				finalH = (int) (w / (float) finalW * finalH);
				finalW = w;
			}
			if (finalH > h) {
				finalW = (int) (h / (float) finalH * finalW);
				finalH = h;
			}

			// center the surface inside the view
			final int dw = (w - finalW) / 2;
			final int dh = (h - finalH) / 2;
			// Continuing that example: dw = (1080 - 956) / 2 = 62 and dh = 0, so the surface is
			// centred with black bars on the sides.
			surfaceView.layout(dw, dh, dw + finalW, dh + finalH);

			// start camera preview
			startPreview(surfaceView.getHolder());
		}

		/**
		 * onLayout and surfaceChanged both call this, and only the call made once both camera and
		 * surface are ready gets past the guards. Any failure returns before a buffer is queued.
		 */
		public final void startPreview(SurfaceHolder holder) {

			if (camera == null)
				return;

			if (!surfaceReady)
				return;

			try {
				camera.setPreviewDisplay(holder);
				camera.startPreview();
				previewing = true;
				camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
					@Override
					public void onPreviewFrame(byte[] data, Camera camera) {						
						// Comparing against the field drops frames that arrive after this
						// preview's camera was detached or replaced.
						if (CameraPreview.this.camera == null || CameraPreview.this.camera != camera)
							return;
						if (!previewing)
							return;
						frameCallback.onPreviewFrame(data, camera);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			// With the buffered callback, each frame uses up a queued buffer, and more frames
			// arrive only after another buffer is queued here.
			prepareBuffer(null);
		}

		/**
		 * The callback is removed before stopping, so no frame arrives afterwards; previewing is
		 * cleared even if stopping threw.
		 */
		public final void stopPreview() {

			if (camera == null)
				return;
			
			if (!previewing)
				return;

			try {
				camera.setPreviewCallbackWithBuffer(null);
				camera.stopPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}

			previewing = false;
		}

		/**
		 * Queues one NV21 frame buffer, or nothing when not previewing or in another format. For
		 * 1920x1080 the count is 2073600 + 1036800 = 3110400. For 641x481 the padded sizes are
		 * 642x482, giving 308321 + 154722 = 463043. A passed buffer is reused when it is long
		 * enough.
		 */
		public void prepareBuffer(@Nullable byte[] buffer) {

			if (!previewing)
				return;

			if (camera == null)
				return;

			// compute preview buffer size
			Camera.Parameters p = camera.getParameters();
			Camera.Size size = p.getPreviewSize();

			// get the correct image format
			int format = p.getPreviewFormat();
			if (format != ImageFormat.NV21)
				return;

			final int W = size.width;
			final int H = size.height;
			final int paddedW = (W % 2) + W;
			final int paddedH = (H % 2) + H;
			final int count = W * H + (paddedW * paddedH) / 2;

			// reuse the buffer if possible
			if (buffer == null || buffer.length < count)
				buffer = new byte[count];

			// prepare the buffer
			camera.addCallbackBuffer(buffer);
		}

		/**
		 * Detaches the camera without calling Camera.release on it; the activity releases the
		 * camera itself.
		 */
		public void release() {
			orientationSource = null;
			if (camera != null) {
				
				try {
					if (focusPending) {
						camera.cancelAutoFocus();
						focusPending = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// stop preview shooting
				stopPreview();

				camera = null;
			}
		}

		@Override
		public void onAutoFocus(boolean b, Camera camera) {

			focusPending = false;

			// A failed focus attempt is cancelled explicitly.
			if (!b)
				camera.cancelAutoFocus();
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {

		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// setup preview display
			if (holder != null) {
				// If the camera is not attached yet, startPreview returns and the later onLayout
				// starts the preview.
				surfaceReady = true;				
				startPreview(holder);
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			
			// startPreview refuses to run until the next surfaceChanged.
			surfaceReady = false;
		}
	}

	/**
	 * Owned by the activity: released before reopening in onResume and in onPause.
	 */
	public Camera camera = null;

	public FrameLayout container = null;

	// The frame grabber's listener: hands each processed buffer back to this activity.
	public static final class FrameListener implements FrameGrabber.Listener {
		/**
		 * Passed to the FrameGrabber created in onResume, keeping the activity in this$0.
		 */
		public final CaptureActivity this$0;

		public FrameListener(CaptureActivity activity) {
			this.this$0 = activity;
		}
	}

	@Nullable
	public CameraPreview preview = null;

	public View overlay = null;

	@Nullable
	public FrameGrabber scanner = null;

	/**
	 * Read from the "flash_state" extra and saved in onSaveInstanceState, so the torch setting
	 * survives the recreate triggered by a display change.
	 */
	public boolean flashOn = false;	

	/**
	 * A saved state overrides the intent extra. The no-title feature is requested before
	 * setContentView, because Android rejects window features requested after content is set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// handle flash
		final Intent i = getIntent();
		if (i != null)
			flashOn = i.getBooleanExtra("flash_state", false);
		if (savedInstanceState != null)
			flashOn = savedInstanceState.getBoolean("flash_state");

		// request screen modifications
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// create the container and the preview view
		container = new FrameLayout(this);
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT,
			Gravity.CENTER);
		container.setLayoutParams(p);
		container.setBackgroundColor(0xFF000000);
		setContentView(container);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		outState.putBoolean("flash_state", this.flashOn);
	}

	@Override
	public void onResume() {
		super.onResume();

		// create the scanner and register the frame listener
		scanner = new FrameGrabber(new FrameListener(this));
		// The grabber is created and its thread started before the camera checks. If onResume
		// finishes early, the thread runs until onPause stops the scanner.
		startScanner(scanner);

		// start the recognizer thread if it is not running yet
		final FrameGrabber grabber = scanner;
		if (grabber.thread == null) {
			grabber.stopped = false;
			grabber.thread = new Thread(grabber.captureLoop, "recognizer");
			grabber.thread.start();
		}

		// check if the device has a camera
		if (!(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)
			|| getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT))) {
			setResult(2);
			finish();
			return;
		}

		// check if there is one camera
		final int cameraCount = Camera.getNumberOfCameras();
		if (cameraCount <= 0) {
			setResult(2);
			finish();
			return;
		}

		if (cameraCount <= 0) {
			setResult(3);
			finish();
			return;
		}

		// create the view for the preview
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
		preview = new CameraPreview(CaptureActivity.this);
		container.addView(preview, params);

		// create the overlay
		overlay = createOverlay(getLayoutInflater());
		if (overlay != null) {
			params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
			container.addView(overlay, params);
		}

		// reset the camera
		if (camera != null)
			preview.release();

		// stop camera in case we still running
		if (camera != null) {
			try {
				camera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			camera = null;
		}

		// try opening the first camera
		Camera camera = null;
		try {
			// Camera id 0 is opened, and CameraInfo is read for the same id below so the
			// orientation math matches this camera. A failure leaves camera null and finishes with
			// result 4.
			camera = Camera.open(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// check if we have a valid camera
		boolean success = camera != null;

		// get and setup the current camera
		if (success) {

			this.camera = camera;

			// flash
			final Camera.Parameters focusParams = camera.getParameters();
			// Torch is set only when flashOn and supported, and off only when not flashOn and
			// supported. Otherwise the flash mode is left as is.
			if (focusParams != null) {
				final List<String> flashModes = focusParams.getSupportedFlashModes();
				if (flashModes != null) {
					if (flashOn && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
						focusParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						this.camera.setParameters(focusParams);
					} else if (!flashOn && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
						focusParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						this.camera.setParameters(focusParams);
					}
				} 
			}	

			// create display orientation source
			final Display display = getWindowManager().getDefaultDisplay();
			final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(0, cameraInfo);
			final DisplayInfo displayInfo = new DisplayInfo(display, cameraInfo);

			// setup the preview callbacks
			final FrameCallback frameCallback = new FrameCallback(this);

			// attach the camera to the preview
			// continue initialization after the layout is computed
			preview.release();
			preview.camera = camera;
			preview.orientationSource = displayInfo;
			preview.frameCallback = frameCallback;
			preview.requestLayout();
		}

		// publish errors if there are any
		if (!success) {
			setResult(4);
			finish();
		}

		// register for display listener
		((DisplayManager) getSystemService(Context.DISPLAY_SERVICE)).registerDisplayListener(displayListener, null);
	}

	/**
	 * The listener is removed first so no recreate fires mid-teardown. The preview is stopped
	 * before camera.release, and the views are removed so the next onResume adds fresh ones.
	 */
	@Override
	public void onPause() {
		super.onPause();

		// unregister display listener
		((DisplayManager) getSystemService(Context.DISPLAY_SERVICE)).unregisterDisplayListener(displayListener);

		// stop camera in case we are running
		if (camera != null) {

			// stop the picture/preview view
			if (preview != null)
				preview.release();

			// stop the camera
			if (camera != null) {
				try {
					camera.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			camera = null;
		}

		// be sure the scanner is stopped
		if (scanner != null) {
			scanner.stop();
			scanner = null;
		}

		// be sure to remove views from the container
		if (preview != null) {
			container.removeView(preview);
			preview = null;
		}
		if (overlay != null) {
			container.removeView(overlay);
			overlay = null;
		}

	}

	/**
	 * These base versions throw NullPointerException via throw null, so a subclass overrides them;
	 * onResume calls startScanner and createOverlay.
	 */
	public void startScanner(@NonNull FrameGrabber scanner) {
		throw null;
	}

	public View createOverlay(LayoutInflater layoutInflater) {
		throw null;
	}

	public void onScanFinished() {
		throw null;
	}

}
