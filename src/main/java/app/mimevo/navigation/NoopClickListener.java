/*
 * Provides a single INSTANCE of a click listener that does nothing.
 */
package app.mimevo.navigation;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(View view) {
    }
}
