/*
 * Applies one ScanOutcome to the MrzScanActivity reached through the scanner's callback, on the
 * scanner's handler thread. Details with an error finish the activity with result code 6 and the
 * message. Details always go to preview2 when it exists. Data resets frameCount and finishes the
 * activity with the wrapped MRZData.
 */
package camera.preview;

import android.content.Intent;

import camera.mrz.BarcodeInfoSink;
import camera.mrz.ScanDetails;
import net.wellenix.components.android.scanmrz.MrzScanActivity;
import net.wellenix.components.mrzocr.MrzData;

public class ResultDispatcher implements Runnable {
    public final MrzScanner.ScanOutcome result;
    public final MrzScanner owner;

    public ResultDispatcher(MrzScanner owner, MrzScanner.ScanOutcome result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        Object info = result.info;
        if (info != null) {
            // The callback must be an MrzScanActivity.ResultListener, or this cast throws.
            MrzScanActivity.ResultListener callback = (MrzScanActivity.ResultListener) owner.callback;
            ScanDetails details = (ScanDetails) info;
            if (details.error != null) {
                Intent intent = new Intent();
                intent.putExtra("error_description", details.error.getMessage());
                callback.this$0.setResult(6, intent);
                // The method goes on after finish, so the error details still reach preview2.
                callback.this$0.finish();
            }
            BarcodeInfoSink sink = callback.this$0.preview2;
            if (sink != null)
                sink.setBarcodeInfo(details);
        }
        Object data = result.data;
        // A stable read carries both parts, so the overlay is updated before the activity finishes
        // with data.
        if (data != null) {
            MrzScanActivity.ResultListener callback = (MrzScanActivity.ResultListener) owner.callback;
            MrzData mrz = (MrzData) data;
            MrzScanActivity activity = callback.this$0;
            activity.frameCount = 0;
            MrzScanActivity.MRZData resultData = new MrzScanActivity.MRZData(mrz);
            Intent intent = new Intent();
            intent.putExtra("data", resultData);
            // -1 is the value of Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
