/*
 * Wraps a native MRZ recognition engine reached through JNI and keeps the engine instance as a
 * long handle. The constructor copies a bundled model from the app's assets to internal storage
 * and creates the native instance from that path. setupKey passes a Base64-decoded license key to
 * the engine, and processImage runs recognition on one image and returns an MrzData. close
 * releases the instance once, with finalize calling close as a fallback; after that, setupKey and
 * processImage throw IllegalStateException.
 */
package net.wellenix.components.mrzocr;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class DocumentReader {

    /**
     * A handle of 0 means no native instance exists, either before creation or after close.
     */
    public static final long _INVALID_HANDLE = 0;
    public final Context _context;
    /**
     * Atomic so that close can swap the handle out in one step and only one caller ever destroys a
     * given instance.
     */
    public AtomicLong _handle = new AtomicLong(_INVALID_HANDLE);

    static {
        // The native library loads when the class is initialised, before any native method can be
        // called.
        System.loadLibrary("mrzocr_jni");
    }

    /**
     * Copies an asset into a private subfolder of the app's files directory and returns the copy's
     * absolute path. An existing file is reused as is, without checking its size or content.
     */
    public static String copyDataFromAsset(Context context, String modelName) {
        final File modelsDir = new File(context.getFilesDir(), "net_wellenix_components_mrzocr");
        if (!modelsDir.exists()) {
            modelsDir.mkdirs();
        }
        final File modelFile = new File(modelsDir, modelName);
        if (!modelFile.exists()) {
            InputStream is = null;
            OutputStream os = null;
            try {
                //copy model from assets to internal storage
                is = context.getAssets().open(modelName);
                os = new FileOutputStream(modelFile);
                final byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            } catch (IOException e) {
                // A partly written file is deleted so that the next call copies it again; the path
                // below is returned even when the copy failed.
                e.printStackTrace();
                modelFile.delete();
            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (os != null)
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return modelFile.getAbsolutePath();
    }

    /**
     * Each native call receives the handle returned here, and 0 is treated as no instance.
     */
    private native long createNativeInstance(String modelName) throws DocumentReaderException;

    private native void destroyNativeInstance(long handle);

    private native void nativeSetupKey(long handle, byte[] key) throws DocumentReaderException;

    private native MrzData nativeProcessImage(long handle,
                                              byte[] image,
                                              int imageLength,
                                              int width,
                                              int height,
                                              EImageFormat format,
                                              float boundingBoxLeft,
                                              float boundingBoxTop,
                                              float boundingBoxRight,
                                              float boundingBoxBottom) throws DocumentReaderException;

    public static native int nativeGetMajorVersion();

    public static native int nativeGetMinorVersion();

    public static native int nativeGetBuildVersion();

    public static String version() {
        // Locale.US keeps the digits ASCII, giving "major.minor.build".
        return String.format(Locale.US,
                "%d.%d.%d",
                nativeGetMajorVersion(),
                nativeGetMinorVersion(),
                nativeGetBuildVersion());
    }

    public DocumentReader(Context context) throws DocumentReaderException {
        super();
        if (context == null) {
            throw new NullPointerException("'context' parameter can't be null.");
        }

        _context = context;

        // The model is copied first because the native instance is created from the copied file's
        // path.
        String modelName = copyDataFromAsset(context, "344a10f9-23d2-43cd-a975-99772f5b7fe6.m");
        long handle = createNativeInstance(modelName);
        _handle.set(handle);
    }

    public void setupKey(String key) throws DocumentReaderException {
        if (key == null) {
            throw new NullPointerException("Parameter 'key' can't be null.");
        }
        final long handle = _handle.get();
        if (handle == _INVALID_HANDLE) {
            throw new IllegalStateException("Document reader is not initialized.");
        }
        byte[] bytes;
        try {
            // Malformed Base64 is reported as DocumentReaderException rather than
            // IllegalArgumentException.
            bytes = Base64.decode(key, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new DocumentReaderException("Invalid license key.");
        }
        nativeSetupKey(handle, bytes);
    }

    public MrzData processImage(byte[] image,
                                int imageLength,
                                int width,
                                int height,
                                EImageFormat format,
                                float boundingBoxLeft,
                                float boundingBoxTop,
                                float boundingBoxRight,
                                float boundingBoxBottom) throws DocumentReaderException {
        // The handle is read once, so the check and the native call use the same value.
        final long handle = _handle.get();
        if (handle == _INVALID_HANDLE) {
            throw new IllegalStateException("Document reader is not initialized.");
        }
        return nativeProcessImage(handle,
                image,
                imageLength,
                width,
                height,
                format,
                boundingBoxLeft,
                boundingBoxTop,
                boundingBoxRight,
                boundingBoxBottom);
    }

    public void close() {
        // getAndSet returns the live handle to just one caller and leaves 0 behind, so repeated or
        // concurrent closes do not destroy the same instance twice.
        final long oldhandle = _handle.getAndSet(_INVALID_HANDLE);
        if (oldhandle != _INVALID_HANDLE) {
            try {
                // Errors from the native release are printed, not thrown, so close and finalize
                // complete normally.
                destroyNativeInstance(oldhandle);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Passed unchanged to the native call to describe how the image bytes are laid out.
     */
    public enum EImageFormat {
        GRAY,
        RGB,
        BGR,
        RGBA,
        BGRA
    }
}
