// Stand-in for the camera QR scanner view (a ZXing camera preview and decoder): there is no camera
// here. show(text) is what the camera would do on reading a code: it hands the text, as a ZXing
// Result, to the handler of the scanner whose camera is started.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    /** Receives what the camera read. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private static ZXingScannerView started;
    private ResultHandler handler;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler handler) {
        this.handler = handler;
    }

    public void startCamera() {
        started = this;
    }

    public void stopCamera() {
        if (started == this) {
            started = null;
        }
    }

    /** The camera reads a code with this text; false when no scanner's camera is started. */
    public static boolean show(String text) {
        ZXingScannerView scanner = started;
        if (scanner == null || scanner.handler == null) {
            return false;
        }
        scanner.stopCamera(); // one read per start, as the scanner stops after a result
        scanner.handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
