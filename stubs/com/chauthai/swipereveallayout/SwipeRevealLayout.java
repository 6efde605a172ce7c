// Stand-in for SwipeRevealLayout (com.chauthai swipe-reveal-layout; not served): a layout whose top child slides aside to show the one below.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that keeps an open/closed state. The first child is the part revealed, the last
 * child the part on top; opening moves the top child aside by the width of the first child,
 * towards the side opposite the drag edge. There is no swipe gesture: state changes only through
 * open, close and ViewBinderHelper.
 */
public class SwipeRevealLayout extends FrameLayout {
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;

    private static final long SLIDE_MILLIS = 200;

    private boolean opened;
    private int dragEdge = DRAG_EDGE_LEFT;
    /** Set by ViewBinderHelper.bind, which keeps the state of each bound id. */
    ViewBinderHelper helper;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEdge(int dragEdge) {
        this.dragEdge = dragEdge;
        place(false);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        opened = true;
        place(animation);
        if (helper != null) {
            helper.stateChanged(this, true);
        }
    }

    public void close(boolean animation) {
        opened = false;
        place(animation);
        if (helper != null) {
            helper.stateChanged(this, false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place(false);
    }

    /** Moves the top child to where the current state puts it. */
    private void place(boolean animation) {
        if (getChildCount() < 2) {
            return;
        }
        View revealed = getChildAt(0);
        View top = getChildAt(getChildCount() - 1);
        float offset = 0f;
        if (opened) {
            offset = dragEdge == DRAG_EDGE_RIGHT ? -revealed.getWidth() : revealed.getWidth();
        }
        top.animate().cancel();
        if (animation) {
            top.animate().translationX(offset).setDuration(SLIDE_MILLIS);
        } else {
            top.setTranslationX(offset);
        }
    }
}
