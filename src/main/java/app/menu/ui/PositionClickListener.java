/*
 * Click listener for one menu row. It fixes the row's position when it is created, and on each
 * click it reports that position to the adapter's PositionCallback.
 */
package app.menu.ui;

import android.view.View;

import app.callback.PositionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final MenuAdapter adapter;

    public PositionClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        PositionCallback resources = adapter.getResources();
        // If no callback has been set on the adapter, the click throws an uninitialized-property
        // error instead of being silently dropped.
        if (resources == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemPosition");
            throw null;
        }
        resources.getPosition(position);
    }
}
