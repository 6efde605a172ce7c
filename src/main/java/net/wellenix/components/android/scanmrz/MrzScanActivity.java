/*
 * A camera capture screen that reads a document's machine-readable zone and turns the reader's
 * results into parcelable types that can travel in an Intent. onCreate takes the license key from
 * the launching intent. startScanner builds a DocumentReader with that key and registers an
 * MrzOcrProcessor on the frame grabber, and createOverlay supplies the view drawn over the
 * preview. Each onScanFinished call counts a frame and now and then restarts camera autofocus. The
 * nested MRZData and MRZField copy MrzData and its Field, mapping each engine enum value to the
 * local enum of the same name, so results can be written to and read back from a Parcel.
 */
package net.wellenix.components.android.scanmrz;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import net.wellenix.components.mrzocr.DocumentReader;
import net.wellenix.components.mrzocr.DocumentReaderException;
import net.wellenix.components.mrzocr.MrzData;

import camera.preview.CaptureActivity;
import camera.preview.FrameGrabber;
import camera.preview.MrzScanner;
import camera.mrz.BarcodeInfoSink;
import camera.mrz.MrzOcrProcessor;
import camera.mrz.ScanDetails;

public class MrzScanActivity extends CaptureActivity {

    /**
     * Set by createOverlay, so it stays null until the base activity asks for the overlay.
     */
    public BarcodeInfoSink preview2;
    /**
     * Handed to DocumentReader.setupKey in startScanner, so onCreate must replace it before the
     * scanner starts for the intent's key to take effect.
     */
    public String licenseKey = "";
    /**
     * Time of the last autofocus restart; it starts at construction, so no restart can fire within
     * 1.5 s of the activity object being created.
     */
    public long lastFocusTime = System.currentTimeMillis();
    /**
     * Counts onScanFinished calls since the last autofocus restart.
     */
    public int frameCount = 0;

    @Override
    public void onScanFinished() {
        ++frameCount;
        long currentTime = System.currentTimeMillis();
        long focusDelta = currentTime - lastFocusTime;
        final int focusFrameThreshold = 6;
        final int focusTimeThreshold = 1500; // 1.5 sec
        // Both limits must be passed: for example, 7 calls made 1600 ms after the last restart
        // trigger a refocus, while 20 calls within 1000 ms do not, and the counter keeps growing
        // until the time limit is also crossed.
        if (frameCount > focusFrameThreshold && focusDelta > focusTimeThreshold) {
            lastFocusTime = currentTime;
            // The field is read once into a local so that the null check and the camera lookup use
            // the same preview object.
            CaptureActivity.CameraPreview preview = this.preview;
            if (preview != null) {
                Camera camera = preview.camera;
                // restart auto focus only when the camera is in "auto" focus mode
                if (camera != null && preview.previewing && "auto".equals(camera.getParameters().getFocusMode())) {
                    try {
                        // An outstanding focus request is cancelled before a new one starts;
                        // focusPending records that a request is in flight, and the preview itself
                        // is passed as the autofocus callback.
                        if (preview.focusPending) {
                            preview.camera.cancelAutoFocus();
                            preview.focusPending = false;
                        }
                        preview.focusPending = true;
                        preview.camera.autoFocus(preview);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The reset runs whenever both limits were passed, even if no camera was available or
            // the focus mode was not "auto".
            frameCount = 0;
        }
    }

    @Override
    public void startScanner(@NonNull FrameGrabber grabber) {
        // If the engine cannot be created or rejects the key, the activity ends with result code 6
        // and the exception message under "error_description", and no processor is registered.
        DocumentReader reader;
        try {
            reader = new DocumentReader(getApplicationContext());
            reader.setupKey(licenseKey);
        } catch (DocumentReaderException e) {
            Intent intent = new Intent();
            intent.putExtra("error_description", e.getMessage());
            setResult(6, intent);
            finish();
            return;
        }
        final MrzOcrProcessor mrzOcrProcessor = new MrzOcrProcessor(reader, new ResultListener(this));
        // The reader is already built when this check runs, so startScanner must be called before
        // the grabber's thread has been set.
        if (grabber.thread != null) {
            throw new IllegalStateException("Readers can't be added after the start() method call.");
        }
        grabber.listeners.add(mrzOcrProcessor);
    }

    @Override
    public View createOverlay(LayoutInflater inflater) {
        // Built from the inflater's context and kept in preview2 as well as returned.
        preview2 = new BarcodeInfoSink(inflater.getContext());
        return preview2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves licenseKey at its initial value.
            final String licenseKey = intent.getStringExtra("license_key");
            if (licenseKey != null) {
                this.licenseKey = licenseKey;
            }
        }
    }

    /** The scan's result listener: ResultDispatcher hands what it reads to this activity. */
    public static final class ResultListener implements MrzScanner.ScanCallback<MrzData, ScanDetails> {
        /**
         * Stores the activity given to the constructor.
         */
        public final MrzScanActivity this$0;

        public ResultListener(MrzScanActivity activity) {
            this.this$0 = activity;
        }
    }

    /**
     * Same constants in the same order as MrzData.EMrzType; the ordinal is what goes into a
     * Parcel, so reordering constants changes what older parcels decode to.
     */
    public enum MRZType {
        Empty,
        Undefined,
        TD1,
        TD2,
        TD3;
    }

    /**
     * Mirrors MrzData.EFieldType; its ordinal is written to Parcels by MRZField, so constant order
     * must stay fixed.
     */
    public enum MRZFieldType {
        DocumentType,
        FullName,
        LastName,
        FirstName,
        Dob,
        Exp,
        DocumentNumber,
        Gender,
        IssuingState,
        Nationality,
        Line1,
        Line2,
        Line3;
    }

    /**
     * Mirrors MrzData.EFieldStatus, also stored in Parcels by ordinal.
     */
    public enum MRZFieldStatus {
        Valid,
        InvalidCS,
        InvalidFormat;
    }

    public static final class MRZField implements Parcelable {

        @NonNull
        public final MRZFieldType fieldType;
        @NonNull
        public final MRZFieldStatus status;
        @NonNull
        public final String text;
        public final float confidence;

        /**
         * The field's fieldType and fieldStatus must be non-null, since a switch on a null enum
         * throws NullPointerException.
         */
        private MRZField(MrzData.Field field) {
            this.text = field.text;
            this.confidence = field.confidence;
            MRZFieldType type;
            switch (field.fieldType) {
                case DocumentType:
                    type = MRZFieldType.DocumentType;
                    break;
                case FullName:
                    type = MRZFieldType.FullName;
                    break;
                case LastName:
                    type = MRZFieldType.LastName;
                    break;
                case FirstName:
                    type = MRZFieldType.FirstName;
                    break;
                case Dob:
                    type = MRZFieldType.Dob;
                    break;
                case Exp:
                    type = MRZFieldType.Exp;
                    break;
                case DocumentNumber:
                    type = MRZFieldType.DocumentNumber;
                    break;
                case Gender:
                    type = MRZFieldType.Gender;
                    break;
                case IssuingState:
                    type = MRZFieldType.IssuingState;
                    break;
                case Nationality:
                    type = MRZFieldType.Nationality;
                    break;
                case Line2:
                    type = MRZFieldType.Line2;
                    break;
                case Line3:
                    type = MRZFieldType.Line3;
                    break;
                // Any engine type without a matching case above falls back to Line1.
                case Line1:
                default:
                    type = MRZFieldType.Line1;
                    break;
            }
            this.fieldType = type;
            MRZFieldStatus status;
            switch (field.fieldStatus) {
                case Valid:
                    status = MRZFieldStatus.Valid;
                    break;
                case InvalidCS:
                    status = MRZFieldStatus.InvalidCS;
                    break;
                // Any status other than Valid or InvalidCS is reported as InvalidFormat.
                case InvalidFormat:
                default:
                    status = MRZFieldStatus.InvalidFormat;
                    break;
            }
            this.status = status;
        }

        /**
         * Reads values in the same order writeToParcel writes them; an ordinal outside the enum's
         * range throws ArrayIndexOutOfBoundsException.
         */
        public MRZField(Parcel source) {
            this.fieldType = MRZFieldType.values()[source.readInt()];
            this.status = MRZFieldStatus.values()[source.readInt()];
            final String text = source.readString();
            // A null string in the parcel becomes "" so that text stays non-null.
            this.text = text != null ? text : "";
            this.confidence = source.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (type, status, text, confidence) must match the reading
            // constructor exactly.
            dest.writeInt(this.fieldType.ordinal());
            dest.writeInt(this.status.ordinal());
            dest.writeString(this.text);
            dest.writeFloat(this.confidence);
        }

        /**
         * Used by Parcel readers, including createTypedArray in MRZData, to rebuild fields.
         */
        public static final Creator<MRZField> CREATOR = new Creator<MRZField>() {

            @Override
            public MRZField createFromParcel(Parcel source) {
                return new MRZField(source);
            }

            @Override
            public MRZField[] newArray(int size) {
                return new MRZField[size];
            }
        };
    }

    public static final class MRZData implements Parcelable {

        @NonNull
        public final MRZType type;
        @NonNull
        public final Map<MRZFieldType, MRZField> fieldsByType = new HashMap<>();

        public MRZData(MrzData data) {
            MRZType type;
            switch (data.type) {
                case TD1:
                    type = MRZType.TD1;
                    break;
                case TD2:
                    type = MRZType.TD2;
                    break;
                case TD3:
                    type = MRZType.TD3;
                    break;
                case Empty:
                    type = MRZType.Empty;
                    break;
                case Undefined:
                default:
                    type = MRZType.Undefined;
                    break;

            }
            this.type = type;
            // data.fields must be non-null. Fields with the same mapped type overwrite each other,
            // so if two engine fields both map to Line1, only the later one is kept.
            for (MrzData.Field field : data.fields) {
                final MRZField mrzField = new MRZField(field);
                fieldsByType.put(mrzField.fieldType, mrzField);
            }
        }

        public MRZData(Parcel source) {
            this.type = MRZType.values()[source.readInt()];
            // createTypedArray returns null when a null array was written; the map then stays
            // empty.
            final MRZField[] fields = source.createTypedArray(MRZField.CREATOR);
            if (fields != null) {
                for (MRZField field : fields) {
                    fieldsByType.put(field.fieldType, field);
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type.ordinal());
            // HashMap value order is unspecified, but the reader rebuilds the map by each field's
            // type, so the order does not matter.
            MRZField[] fields = new MRZField[fieldsByType.size()];
            fields = fieldsByType.values().toArray(fields);
            dest.writeTypedArray(fields, flags);
        }

        public static final Creator<MRZData> CREATOR = new Creator<MRZData>() {

            @Override
            public MRZData createFromParcel(Parcel source) {
                return new MRZData(source);
            }

            @Override
            public MRZData[] newArray(int size) {
                return new MRZData[size];
            }
        };
    }
}
