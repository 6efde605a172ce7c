package app.registration.ui

import android.view.ViewGroup
import androidx.camera.core.Preview
import com.a2a.madfooatcom.registration.ui.CameraActivity

/**
 * Shows each new camera preview output in the activity's view finder
 */
internal class PreviewOutputListener(private val activity: CameraActivity) :
    Preview.OnPreviewOutputUpdateListener {
    override fun onUpdated(output: Preview.PreviewOutput) {
        // Move the view finder to the front of its parent, then give it the new surface texture
        val parent = CameraActivity.previewView(activity).parent as ViewGroup
        parent.removeView(CameraActivity.previewView(activity))
        // Index 0 is drawn first, so the view finder sits behind its siblings.
        parent.addView(CameraActivity.previewView(activity), 0)

        CameraActivity.previewView(activity).setSurfaceTexture(output.surfaceTexture)
        // Recomputed after the new texture is set so it applies to the new output.
        CameraActivity.updateTransform(activity)
    }
}
