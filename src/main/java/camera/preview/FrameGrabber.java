/*
 * Passes camera preview buffers from the caller of offerFrame to captureLoop, which runs on a
 * worker thread, and then hands each buffer back to the camera through deliverFrame on the
 * handler's thread. The frame slot is shared under lock: pendingFrame, the dimension fields, ready
 * (true when the slot is free) and stopped. offerFrame fills the slot and wakes the loop. The loop
 * gives the frame to the FrameProcessors in order, restores the buffer, sets ready and posts
 * deliverFrame. The processing flag allows only one frame in flight at a time. offerFrame and stop
 * do nothing until thread is set.
 */
package camera.preview;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FrameGrabber {
    public interface Listener {}

    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so deliverFrame
     * runs on that thread.
     */
    public final Handler handler = new Handler();
    public Thread thread;
    /**
     * Set by an accepted offerFrame and cleared by deliverFrame; it is read and written outside
     * lock.
     */
    public boolean processing = false;
    public final Object lock = new Object();
    public boolean stopped = false;
    public boolean ready = true;
    /**
     * Holds the buffer between the two threads; it is null while the loop owns the frame.
     */
    public byte[] pendingFrame = null;
    public int offset = 0;
    public int width = 0;
    public int height = 0;
    public int rotation = 0;
    /**
     * Dispatch order: the first processor that returns true stops the rest.
     */
    public final List<FrameProcessor> listeners = new ArrayList<>();
    public final Listener listener;

    public FrameGrabber(Listener listener) {
        this.listener = listener;
    }
    
    public final Runnable captureLoop = new Runnable() {
        @Override
        public void run() {
            for (FrameProcessor listener : listeners)
                listener.onStart();
            byte[] frame;
            int offset, width, height, rotation;
            while (true) {
                synchronized (lock) {
                    // Loops to absorb spurious wakeups until offerFrame clears ready or stop sets
                    // stopped.
                    while (ready && !stopped) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    if (stopped)
                        break;
                    // Copying to locals lets processing run outside the lock.
                    frame = pendingFrame;
                    offset = FrameGrabber.this.offset;
                    width = FrameGrabber.this.width;
                    height = FrameGrabber.this.height;
                    rotation = FrameGrabber.this.rotation;
                    pendingFrame = null;
                }
                try {
                    for (FrameProcessor listener : listeners) {
                        if (listener.processFrame(frame, offset, width, height, rotation))
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (lock) {
                    // Restores the buffer so deliverFrame can return it; offerFrame still refuses
                    // frames until deliverFrame clears processing.
                    pendingFrame = frame;
                    ready = true;
                }
                handler.post(deliverFrame);
            }
            // Reached only after stop, on this worker thread.
            for (FrameProcessor listener : listeners)
                listener.release();
        }
    };

    public final Runnable deliverFrame = new Runnable() {
        @Override
        public void run() {
            // Cleared before the early return so offerFrame can accept a new frame even after a
            // stop.
            processing = false;
            byte[] frame;
            synchronized (lock) {
                if (stopped || !ready)
                    return;
                frame = pendingFrame;
                pendingFrame = null;
            }
            if (listener != null) {
                // The listener must be a CaptureActivity.FrameListener, or this cast throws.
                CaptureActivity.FrameListener frameListener = (CaptureActivity.FrameListener) listener;
                frameListener.this$0.onScanFinished();
                CaptureActivity activity = frameListener.this$0;
                // hand the processed buffer back to the activity's camera
                if (activity.camera != null && !activity.isFinishing())
                    frameListener.this$0.camera.addCallbackBuffer(frame);
            }
        }
    };

    public void stop() {
        if (thread == null)
            return;
        synchronized (lock) {
            stopped = true;
            // A single notify is enough because only captureLoop waits on lock.
            lock.notify();
        }
    }

    /**
     * Returns true when the buffer is taken; it comes back to the camera later through
     * deliverFrame.
     */
    public boolean offerFrame(@NonNull byte[] data, int offset, int width, int height, int rotation) {
        if (thread == null || processing)
            return false;
        synchronized (lock) {
            if (stopped || !ready)
                return false;
            pendingFrame = data;
            this.offset = offset;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            ready = false;
            lock.notify();
        }
        processing = true;
        return true;
    }
}
