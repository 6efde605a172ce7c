// Stand-in for CameraX's pre-1.0 Preview (see ImageCapture): the preview-output listener types only; with no camera no output is ever delivered.
package androidx.camera.core;

import android.graphics.SurfaceTexture;

public class Preview {

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    /** A camera's preview stream; none exists here. */
    public abstract static class PreviewOutput {
        public abstract SurfaceTexture getSurfaceTexture();
    }
}
