package camera.mrz;

import androidx.annotation.NonNull;

import camera.preview.MrzScanner;
import net.wellenix.components.mrzocr.DocumentReader;
import net.wellenix.components.mrzocr.MrzData;

/**
 * The MrzScanner that a scan registers on the frame grabber: holds the reader, the search area
 * (fractions of the frame) and the last reads that must agree before a result counts.
 */
public class MrzOcrProcessor extends MrzScanner<MrzData, ScanDetails> {
    public final DocumentReader reader;
    public float roiLeft = 0.0F;
    public float roiTop = 0.0F;
    public float roiRight = 1.0F;
    public float roiBottom = 1.0F;
    public final MrzData[] history = new MrzData[3];
    public int historyIndex = -1;

    public MrzOcrProcessor(@NonNull DocumentReader reader, @NonNull ScanCallback<MrzData, ScanDetails> callback) {
        super(callback);
        this.reader = reader;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void release() {
        reader.close();
    }

    /** The luminance plane of an NV21 frame, turned clockwise by the given quarter turns. */
    public byte[] rotateImage(byte[] data, int width, int height, int quarterTurns) {
        byte[] out = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int target;
                switch (quarterTurns) {
                    case 1:
                        target = x * height + (height - 1 - y);
                        break;
                    case 2:
                        target = (height - 1 - y) * width + (width - 1 - x);
                        break;
                    case 3:
                        target = (width - 1 - x) * height + y;
                        break;
                    default:
                        target = y * width + x;
                        break;
                }
                out[target] = data[y * width + x];
            }
        }
        return out;
    }
}
