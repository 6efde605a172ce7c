// Stand-in for CameraX's pre-1.0 ImageCapture (androidx.camera.core alpha API; the served 1.5+ lacks it).
// There is no camera device: a capture writes a plain picture of an ID card's shape (a light card on a
// dark background, JPEG) to the given file and reports it saved, so the app's own cropping and upload
// code runs on it.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class ImageCapture {

    /** Writes the picture to the file on the executor, then calls onImageSaved, or onError if it cannot be written. */
    public void takePicture(File file, Executor executor, final OnImageSavedListener listener) {
        executor.execute(() -> {
            Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            canvas.drawColor(Color.DKGRAY);
            Paint card = new Paint();
            card.setColor(Color.rgb(230, 230, 210));
            canvas.drawRect(100, 150, 700, 450, card);
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                listener.onError(ImageCaptureError.FILE_IO_ERROR, e.getMessage(), e);
                return;
            }
            listener.onImageSaved(file);
        });
    }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(ImageCaptureError imageCaptureError, String message, Throwable cause);
    }

    public enum ImageCaptureError {
        UNKNOWN_ERROR,
        FILE_IO_ERROR
    }
}
