// Stand-in for the pattern-lock library's PatternView (me.zhanghai.android.patternlock; needs its own resources): a 3x3 grid that records the cells touched.
package me.zhanghai.android.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a pattern: a finger going down and moving over the 3x3 grid adds each cell it enters
 * (once); lifting it reports the cells to the OnPatternListener. Dots and the path between
 * chosen cells are drawn plainly.
 */
public class PatternView extends View {
    static final int SIZE = 3;

    private final List<Cell> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener onPatternListener;
    private boolean drawing;

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        pathPaint.setColor(Color.DKGRAY);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        onPatternListener = listener;
    }

    /** Forgets the recorded cells. */
    public void clearPattern() {
        pattern.clear();
        drawing = false;
        invalidate();
        if (onPatternListener != null) {
            onPatternListener.onPatternCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                // onPatternStart fires even when the touch lands outside the grid, while the
                // library's view reports a start only once a first cell is hit.
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    addCellAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    addCellAt(event.getX(), event.getY());
                    drawing = false;
                    if (onPatternListener != null) {
                        // A release with no cells reports onPatternCleared here, while the
                        // library's view reports nothing in that case.
                        if (pattern.isEmpty()) {
                            onPatternListener.onPatternCleared();
                        } else {
                            onPatternListener.onPatternDetected(new ArrayList<>(pattern));
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    clearPattern();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Only the cell under the finger is added, from anywhere inside its square; the library's view
     * also adds a skipped cell lying between two chosen ones, and reacts only near a dot.
     */
    private void addCellAt(float x, float y) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int column = (int) Math.floor((x - getPaddingLeft()) / cellWidth);
        int row = (int) Math.floor((y - getPaddingTop()) / cellHeight);
        if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
            return;
        }
        Cell cell = Cell.of(row, column);
        if (pattern.contains(cell)) {
            return;
        }
        pattern.add(cell);
        invalidate();
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    /**
     * Plain gray dots and a dark gray line stand in for the library's themed, animated drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
        float radius = Math.min(cellWidth, cellHeight) / 10f;
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                canvas.drawCircle(centerX(column, cellWidth), centerY(row, cellHeight), radius, dotPaint);
            }
        }
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from.column, cellWidth), centerY(from.row, cellHeight),
                    centerX(to.column, cellWidth), centerY(to.row, cellHeight), pathPaint);
        }
    }

    private float centerX(int column, float cellWidth) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth;
    }

    private float centerY(int row, float cellHeight) {
        return getPaddingTop() + (row + 0.5f) * cellHeight;
    }

    /** One dot of the grid, by row and column (0 to 2). */
    public static final class Cell {
        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
                throw new IllegalArgumentException("Cell outside the grid: " + row + "," + column);
            }
            return new Cell(row, column);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Cell && ((Cell) other).row == row && ((Cell) other).column == column;
        }

        @Override
        public int hashCode() {
            return row * SIZE + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ", column=" + column + ")";
        }
    }

    /** Follows the drawing of a pattern. */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }
}
