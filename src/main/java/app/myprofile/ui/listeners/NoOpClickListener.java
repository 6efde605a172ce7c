/*
 * Shared click listener whose onClick does nothing, passed where a listener is needed but a click
 * should have no effect.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
