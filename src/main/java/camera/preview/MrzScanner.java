/*
 * Runs MRZ recognition on a single frame as a FrameProcessor. Frames not in NV21 are skipped. The
 * image is rotated by whole quarter turns and read in grayscale inside a region of interest stored
 * on the processor. After each read, the region is moved toward the detected lines, the result
 * goes into a ring-buffer history, and a padded quadrilateral around the MRZ lines is written into
 * ScanDetails. A result counts only once every history slot agrees. Outcomes are posted to a
 * ResultDispatcher, and the method returns true only for a stable read, which stops later
 * processors.
 */
package camera.preview;

import android.graphics.ImageFormat;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import camera.mrz.MrzOcrProcessor;
import camera.mrz.ScanDetails;
import net.wellenix.components.mrzocr.DocumentReader;
import net.wellenix.components.mrzocr.DocumentReaderException;
import net.wellenix.components.mrzocr.MrzData;

public abstract class MrzScanner<R,I> implements FrameProcessor {
    public interface ScanCallback<R,I> {}

    public final ScanCallback<R,I> callback;
    public final Handler handler = new Handler();

    public MrzScanner(@NonNull ScanCallback<R,I> callback) {
        this.callback = callback;
    }

    /**
     * The fourth argument is treated as the image format and compared with NV21.
     */
    @Override
    public boolean processFrame(@NonNull byte[] data, int width, int height, int format, int rotation) {
        // The concrete class must be an MrzOcrProcessor, or this cast throws.
        MrzOcrProcessor processor = (MrzOcrProcessor) this;
        ScanOutcome outcome;
        // Each path sets outcome and leaves the block, ending in the dispatch code below.
        recognize:
        {
            // only NV21 frames are handled
            if (format != ImageFormat.NV21) {
                // A null outcome posts nothing and returns false.
                outcome = null;
                break recognize;
            }
            MrzData mrz;
            try {
                // Java's % keeps the sign, so the value is normalised to 0..3: 270 gives 3, and
                // -90 gives -1, then 3.
                int quarterTurns = rotation / 90 % 4;
                if (quarterTurns < 0)
                    quarterTurns += 4;
                byte[] rotated = processor.rotateImage(data, width, height, quarterTurns);
                int rotatedHeight;
                // Odd quarter turns swap the sides, so 640x480 at 90 degrees becomes 480 wide and
                // 640 high.
                if (quarterTurns != 1 && quarterTurns != 3) {
                    rotatedHeight = height;
                } else {
                    rotatedHeight = width;
                    width = height;
                }
                // Width is also passed as the row stride, so rows are read as tightly packed
                // one-byte gray pixels.
                mrz = processor.reader.processImage(rotated, width, rotatedHeight, width,
                        DocumentReader.EImageFormat.GRAY,
                        processor.roiLeft, processor.roiTop, processor.roiRight, processor.roiBottom);
            } catch (DocumentReaderException e) {
                // A reader failure becomes an outcome with error details and no data.
                ScanDetails details = new ScanDetails();
                details.error = e;
                outcome = new ScanOutcome<>(null, details);
                break recognize;
            }

            // narrow the search area of the next frame towards the detected MRZ lines
            if (mrz != null && mrz.type != MrzData.EMrzType.Empty) {
                // The bounds start inverted so the first symbol sets them; the clamps below treat
                // coordinates as fractions from 0 to 1.
                float left = 1.0F;
                float top = 1.0F;
                float right = 0.0F;
                float bottom = 0.0F;
                for (MrzData.Field field : mrz.fields) {
                    MrzData.EFieldType type = field.fieldType;
                    if (type == MrzData.EFieldType.Line1 || type == MrzData.EFieldType.Line2
                            || type == MrzData.EFieldType.Line3) {
                        for (MrzData.Symbol symbol : field.symbols) {
                            if (symbol.x1 < left)
                                left = symbol.x1;
                            if (symbol.x2 > right)
                                right = symbol.x2;
                            if (symbol.y1 < top)
                                top = symbol.y1;
                            if (symbol.y2 > bottom)
                                bottom = symbol.y2;
                        }
                    }
                }
                // Pads each side by 0.1, so symbols spanning x 0.2 to 0.8 give 0.1 to 0.9.
                left -= 0.1F;
                top -= 0.1F;
                right += 0.1F;
                bottom += 0.1F;
                left = left > 1.0F ? 1.0F : left < 0.0F ? 0.0F : left;
                top = top > 1.0F ? 1.0F : top < 0.0F ? 0.0F : top;
                right = right > 1.0F ? 1.0F : right < 0.0F ? 0.0F : right;
                bottom = bottom > 1.0F ? 1.0F : bottom < 0.0F ? 0.0F : bottom;
                // With no line symbols, left stays 1 and right stays 0, padded to 0.9 and 0.1;
                // this test then resets to the full frame.
                if (right <= left || bottom <= top) {
                    left = 0.0F;
                    top = 0.0F;
                    right = 1.0F;
                    bottom = 1.0F;
                }
                // Moves halfway toward the new box each frame, so roiLeft 0 with a new left of 0.2
                // becomes 0.1.
                processor.roiLeft = (processor.roiLeft + left) / 2.0F;
                processor.roiTop = (processor.roiTop + top) / 2.0F;
                processor.roiRight = (processor.roiRight + right) / 2.0F;
                processor.roiBottom = (processor.roiBottom + bottom) / 2.0F;
            } else {
                // Without an MRZ, the next frame searches the whole image at once.
                processor.roiLeft = 0.0F;
                processor.roiTop = 0.0F;
                processor.roiRight = 1.0F;
                processor.roiBottom = 1.0F;
            }

            ScanDetails details = new ScanDetails();
            if (mrz != null && mrz.fields.length > 0) {
                // Ring buffer: the index advances first and wraps to 0, and old entries stay until
                // overwritten.
                if (++processor.historyIndex >= processor.history.length)
                    processor.historyIndex = 0;
                processor.history[processor.historyIndex] = mrz;

                MrzData.Field line1 = null;
                MrzData.Field line2 = null;
                MrzData.Field line3 = null;
                for (MrzData.Field field : mrz.fields) {
                    // Fields with no symbols are ignored; a later field of the same type replaces
                    // an earlier one.
                    if (field.fieldType == MrzData.EFieldType.Line1 && field.symbols.length > 0) {
                        line1 = field;
                    } else if (field.fieldType == MrzData.EFieldType.Line2 && field.symbols.length > 0) {
                        line2 = field;
                    } else if (field.fieldType == MrzData.EFieldType.Line3 && field.symbols.length > 0) {
                        line3 = field;
                    }
                }
                // firstLine prefers Line1 and lastLine prefers Line3; with a single line, both are
                // that line.
                MrzData.Field firstLine = line1 != null ? line1 : line2 != null ? line2 : line3;
                MrzData.Field lastLine = line3 != null ? line3 : line2 != null ? line2 : line1;

                if (firstLine != null) {
                    MrzData.Symbol[] firstSymbols = firstLine.symbols;
                    // The top edge uses y1 of the first line's end symbols, and the bottom edge
                    // uses y2 of the last line's.
                    float topStartX = firstSymbols[0].x1;
                    float topStartY = firstSymbols[0].y1;
                    float topEndX = firstSymbols[firstSymbols.length - 1].x2;
                    float topEndY = firstSymbols[firstSymbols.length - 1].y1;
                    MrzData.Symbol[] lastSymbols = lastLine.symbols;
                    float bottomEndX = lastSymbols[lastSymbols.length - 1].x2;
                    float bottomEndY = lastSymbols[lastSymbols.length - 1].y2;
                    float bottomStartX = lastSymbols[0].x1;
                    float bottomStartY = lastSymbols[0].y2;

                    // lengthen both lines by 5% at each end
                    float topPadX = (topEndX - topStartX) * 0.05F;
                    float topPadY = (topEndY - topStartY) * 0.05F;
                    // A top line from x 0.2 to 0.8 pads by 0.03, giving 0.17 to 0.83.
                    float topLeftX = topStartX - topPadX;
                    float topLeftY = topStartY - topPadY;
                    float topRightX = topEndX + topPadX;
                    float topRightY = topEndY + topPadY;
                    float bottomPadX = (bottomEndX - bottomStartX) * 0.05F;
                    float bottomPadY = (bottomEndY - bottomStartY) * 0.05F;
                    float bottomLeftX = bottomStartX - bottomPadX;
                    float bottomLeftY = bottomStartY - bottomPadY;
                    float bottomRightX = bottomEndX + bottomPadX;
                    float bottomRightY = bottomEndY + bottomPadY;

                    // move the corners apart by 35% of the distance between the lines
                    float leftSpreadX = (bottomLeftX - topLeftX) * 0.35F;
                    float leftSpreadY = (bottomLeftY - topLeftY) * 0.35F;
                    // Top corners move away from the bottom corners, and bottom corners move away
                    // from the top ones: with y 0.6 and 0.7, the spread of 0.035 gives 0.565 and
                    // 0.735.
                    float outerTopLeftX = topLeftX - leftSpreadX;
                    float outerTopLeftY = topLeftY - leftSpreadY;
                    float outerBottomLeftX = leftSpreadX + bottomLeftX;
                    float outerBottomLeftY = bottomLeftY + leftSpreadY;
                    float rightSpreadX = (bottomRightX - topRightX) * 0.35F;
                    float rightSpreadY = (bottomRightY - topRightY) * 0.35F;
                    float outerTopRightX = topRightX - rightSpreadX;
                    float outerTopRightY = topRightY - rightSpreadY;
                    float outerBottomRightX = bottomRightX + rightSpreadX;
                    float outerBottomRightY = bottomRightY + rightSpreadY;

                    // Each corner coordinate is clamped to the range 0..1.
                    details.topLeftX = outerTopLeftX > 1.0F ? 1.0F : outerTopLeftX < 0.0F ? 0.0F : outerTopLeftX;
                    details.topLeftY = outerTopLeftY > 1.0F ? 1.0F : outerTopLeftY < 0.0F ? 0.0F : outerTopLeftY;
                    details.topRightX = outerTopRightX > 1.0F ? 1.0F : outerTopRightX < 0.0F ? 0.0F : outerTopRightX;
                    details.topRightY = outerTopRightY > 1.0F ? 1.0F : outerTopRightY < 0.0F ? 0.0F : outerTopRightY;
                    details.bottomRightX = outerBottomRightX > 1.0F ? 1.0F : outerBottomRightX < 0.0F ? 0.0F : outerBottomRightX;
                    details.bottomRightY = outerBottomRightY > 1.0F ? 1.0F : outerBottomRightY < 0.0F ? 0.0F : outerBottomRightY;
                    details.bottomLeftX = outerBottomLeftX > 1.0F ? 1.0F : outerBottomLeftX < 0.0F ? 0.0F : outerBottomLeftX;
                    details.bottomLeftY = outerBottomLeftY > 1.0F ? 1.0F : outerBottomLeftY < 0.0F ? 0.0F : outerBottomLeftY;
                }
                // Set whenever the read had fields, even if no line had symbols and the corners
                // stayed unset.
                details.mrzFound = true;

                // the result is accepted only once all recent frames read the same text
                boolean stable = true;
                // Compares neighbouring slots in array order, and any null slot fails, so
                // history.length reads with fields are needed before a result can be stable.
                compare:
                for (int index = 1; index < processor.history.length; index++) {
                    MrzData previous = processor.history[index - 1];
                    MrzData current = processor.history[index];
                    if (previous == null || current == null || previous.type != current.type
                            || previous.fields.length != current.fields.length) {
                        stable = false;
                        break;
                    }
                    // Each previous field is compared only with the first current field of the
                    // same type; a field type missing from the current read is not compared.
                    for (MrzData.Field previousField : previous.fields) {
                        for (MrzData.Field currentField : current.fields) {
                            if (previousField.fieldType == currentField.fieldType) {
                                if (!previousField.text.equals(currentField.text)) {
                                    stable = false;
                                    break compare;
                                }
                                break;
                            }
                        }
                    }
                }
                details.stable = stable;
                if (stable) {
                    outcome = new ScanOutcome<>(mrz, details);
                    break recognize;
                }
            }
            // Reached for a read without fields or an unstable one; it carries details but no
            // data.
            outcome = new ScanOutcome<>(null, details);
        }
        if (outcome != null) {
            if (!(outcome.data == null && outcome.info == null))
                handler.post(new ResultDispatcher(this, outcome));
            // True only when MRZ data is reported, which stops the FrameGrabber from asking later
            // processors.
            return outcome.data != null;
        }
        return false;
    }

    /**
     * Pairs an optional result with optional details; either may be null.
     */
    public static class ScanOutcome<R,I> {
        @Nullable public final R data;
        @Nullable public final I info;

        public ScanOutcome(@Nullable R data, @Nullable I info) {
            this.data = data;
            this.info = info;
        }
    }

}
