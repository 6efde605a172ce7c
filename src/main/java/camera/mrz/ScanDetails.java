package camera.mrz;

import net.wellenix.components.mrzocr.DocumentReaderException;

/**
 * What one frame's recognition found: the reader's error, whether an MRZ was found and read the
 * same over the last frames, and the corners of its area as fractions of the frame.
 */
public class ScanDetails {
    public DocumentReaderException error;
    public boolean mrzFound;
    public boolean stable;
    public float topLeftX;
    public float topLeftY;
    public float topRightX;
    public float topRightY;
    public float bottomRightX;
    public float bottomRightY;
    public float bottomLeftX;
    public float bottomLeftY;
}
