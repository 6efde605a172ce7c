/*
 * Click handler for the capture button of the camera activity. It saves a JPEG to a file, then
 * does its UI work through a post on the preview view. On failure the activity finishes with
 * RESULT_CANCELED. On success the saved file is decoded, cropped to the activity's frame and
 * stored in CapturedImages as the front or back side, and the activity finishes with RESULT_OK and
 * the file path. The activity's executor, preview view, captureSide, frame and relativeLayout must
 * be ready before a click.
 */
package app.registration.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import app.CapturedImages
import com.a2a.madfooatcom.registration.ui.CameraActivity
import java.io.File

/** Takes a picture into the first external media directory and returns the cropped capture to the caller
 */
internal class CaptureClickListener(
    val activity: CameraActivity,
    val imageCapture: ImageCapture
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // first() throws NoSuchElementException if the activity reports no external media
        // directory.
        val dir = activity.externalMediaDirs.first()
        // The file name is the current time in milliseconds followed by .jpg.
        val file = File(dir, "${System.currentTimeMillis()}.jpg")

        // The callbacks run on activity.executor, so each one posts its result handling and finish
        // call to the preview view.
        imageCapture.takePicture(file, activity.executor, object : ImageCapture.OnImageSavedListener {
            override fun onError(
                imageCaptureError: ImageCapture.ImageCaptureError,
                message: String,
                exc: Throwable?
            ) {
                // Capture errors are logged and the activity returns a cancelled result
                Log.e("CameraXApp", "Photo capture failed: $message", exc)
                CameraActivity.previewView(activity).post {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }

            override fun onImageSaved(file: File) {

                Log.d("CameraXApp", "Photo capture succeeded: ${file.absolutePath}")

                CameraActivity.previewView(activity).post {
                    val resultIntent = Intent()
                    // A captureSide of 1 selects the front side; any other value is treated as the
                    // back.
                    if (activity.captureSide == 1) {
                        // Decoding and cropping run inside the posted block, and the result
                        // replaces any earlier front image in CapturedImages.
                        CapturedImages.frontSide = CameraActivity.cropImage(activity, CameraActivity.decodeBitmap(activity, file), activity.frame, activity.relativeLayout)
                        resultIntent.putExtra("front_side", "file.convertToBase64()")
                    } else {
                        CapturedImages.backSide = CameraActivity.cropImage(activity, CameraActivity.decodeBitmap(activity, file), activity.frame, activity.relativeLayout)
                        resultIntent.putExtra("back_side", "file.convertToBase64()")
                    }

                    // The path extra is set for both sides, so the caller can always read the
                    // saved file's absolute path.
                    resultIntent.putExtra("path", file.absolutePath)

                    activity.setResult(Activity.RESULT_OK,resultIntent)
                    activity.finish()

                }
            }
        }
        )
    }
}
