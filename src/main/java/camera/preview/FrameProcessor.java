package camera.preview;

import androidx.annotation.NonNull;

/**
 * Process video frames one by one.
 */
public interface FrameProcessor {
    /**
     * Notifies the frame processor that it's about to be handling camera frames.
     */
    void onStart();

    /**
     * Handles one camera frame.
     *
     * @param data byte array with frame image
     * @return true to stop dispatching the data to the remaining listeners
     */
    boolean processFrame(@NonNull byte[] data, int offset, int width, int height, int rotation);

    /**
     * Notifies the frame processor that it won't be handling any more camera frames.
     */
    void release();
}
