/*
 * Hands each preview frame, with its size, format and the preview's current rotation, to the
 * activity's frame grabber, dropping frames while there is no scanner.
 */
package camera.preview;

import android.hardware.Camera;

// forwards camera preview frames to the scanner of the activity
public class FrameCallback implements Camera.PreviewCallback {

	public final CaptureActivity activity;

	public FrameCallback(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {

		if (activity.scanner == null)
			return;

		if (camera == null)
			return;

		Camera.Parameters p = camera.getParameters();
		Camera.Size size = p.getPreviewSize();
		final int format = p.getPreviewFormat();

		final CaptureActivity.CameraPreview preview = activity.preview;
		// Orientation falls back to 0 once the preview has been removed.
		final int preferredOrientation = preview != null ? preview.rotation.value : 0;

		// process the frame
		activity.scanner.offerFrame(data, size.width, size.height, format, preferredOrientation);
	}

}
