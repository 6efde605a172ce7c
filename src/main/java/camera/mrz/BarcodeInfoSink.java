/*
 * Outlines the MRZ corners of the last frame's details on top of the view. setBarcodeInfo stores
 * the details and asks for a redraw. onDraw scales the stored corner fractions by the view size,
 * and it draws nothing while the details are null or report no MRZ.
 */
package camera.mrz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The scan screen's overlay: outlines the MRZ area of the last frame's details.
 */
public class BarcodeInfoSink extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScanDetails details;

    public BarcodeInfoSink(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is in pixels.
        paint.setStrokeWidth(4);
        paint.setColor(0xFF00C853);
    }

    public void setBarcodeInfo(ScanDetails details) {
        this.details = details;
        // invalidate only schedules a redraw; onDraw reads whatever details are current at that
        // time.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (details == null || !details.mrzFound) {
            return;
        }
        // Corners are fractions of the view: topLeftX 0.1 on a 1000-pixel-wide view gives x = 100.
        float w = getWidth();
        float h = getHeight();
        Path outline = new Path();
        outline.moveTo(details.topLeftX * w, details.topLeftY * h);
        outline.lineTo(details.topRightX * w, details.topRightY * h);
        outline.lineTo(details.bottomRightX * w, details.bottomRightY * h);
        outline.lineTo(details.bottomLeftX * w, details.bottomLeftY * h);
        // Joins the bottom-left corner back to the top-left, closing the quadrilateral.
        outline.close();
        canvas.drawPath(outline, paint);
    }
}
