// Stand-in for the speed-dial library's SpeedDialView (see SpeedDialActionItem): a main button that shows or hides a column of actions.
package com.leinardi.android.speeddial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * A vertical LinearLayout: one row per action (label, then a small button), above the main
 * button, which is always the last child. The main button opens and closes the dial; the rows
 * are shown only while it is open. Choosing an action (its button, or its label if clickable)
 * calls the OnActionSelectedListener; the dial closes unless the listener returns true.
 */
public class SpeedDialView extends LinearLayout {
    private final ArrayList<SpeedDialActionItem> actionItems = new ArrayList<>();
    private final ArrayList<View> rows = new ArrayList<>();
    private final FloatingActionButton mainFab;
    private OnActionSelectedListener onActionSelectedListener;
    private boolean open;

    public SpeedDialView(Context context) {
        this(context, null);
    }

    public SpeedDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        mainFab = new FloatingActionButton(context);
        mainFab.setImageResource(android.R.drawable.ic_input_add);
        mainFab.setOnClickListener(v -> {
            if (open) {
                close();
            } else {
                setOpen(true);
            }
        });
        addView(mainFab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Inserts the action at position (0 is the top row); the animate flag is ignored. */
    public void addActionItem(SpeedDialActionItem item, int position, boolean animate) {
        int index = Math.max(0, Math.min(position, actionItems.size()));
        View row = createRow(item);
        actionItems.add(index, item);
        rows.add(index, row);
        addView(row, index);
    }

    public ArrayList<SpeedDialActionItem> getActionItems() {
        return new ArrayList<>(actionItems);
    }

    public void setOnActionSelectedListener(OnActionSelectedListener listener) {
        onActionSelectedListener = listener;
    }

    public void close() {
        setOpen(false);
    }

    private void setOpen(boolean open) {
        this.open = open;
        for (View row : rows) {
            row.setVisibility(open ? VISIBLE : GONE);
        }
    }

    private View createRow(final SpeedDialActionItem item) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        View.OnClickListener choose = v -> select(item);
        if (item.label != null) {
            TextView label = new TextView(context);
            label.setText(item.label);
            if (item.labelColor != null) {
                label.setTextColor(item.labelColor);
            }
            if (item.labelBackgroundColor != null) {
                label.setBackgroundColor(item.labelBackgroundColor);
            }
            if (item.labelClickable) {
                label.setOnClickListener(choose);
            }
            row.addView(label);
        }
        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setSize(FloatingActionButton.SIZE_MINI);
        fab.setImageResource(item.fabImageResource);
        if (item.fabBackgroundColor != null) {
            fab.setBackgroundTintList(ColorStateList.valueOf(item.fabBackgroundColor));
        }
        fab.setOnClickListener(choose);
        row.addView(fab);
        row.setVisibility(open ? VISIBLE : GONE);
        return row;
    }

    private void select(SpeedDialActionItem item) {
        boolean keepOpen = onActionSelectedListener != null && onActionSelectedListener.onActionSelected(item);
        if (!keepOpen) {
            close();
        }
    }

    public interface OnActionSelectedListener {
        /** Return true to keep the dial open. */
        boolean onActionSelected(SpeedDialActionItem actionItem);
    }
}
