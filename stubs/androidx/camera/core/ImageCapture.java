// Stand-in for CameraX's pre-1.0 ImageCapture (androidx.camera.core alpha API; the served 1.5+ lacks it): there is no camera, so every capture reports an error.
package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

/** Takes no pictures: takePicture always reports onError(UNKNOWN_ERROR, "No camera", null). */
public class ImageCapture {

    /** Runs listener.onError on the executor; no file is written. */
    public void takePicture(File file, Executor executor, final OnImageSavedListener listener) {
        executor.execute(() -> listener.onError(ImageCaptureError.UNKNOWN_ERROR, "No camera", null));
    }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(ImageCaptureError imageCaptureError, String message, Throwable cause);
    }

    public enum ImageCaptureError {
        UNKNOWN_ERROR
    }
}
