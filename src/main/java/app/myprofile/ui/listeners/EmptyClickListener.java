package app.myprofile.ui.listeners;

import android.view.View;

/**
 * A click listener that does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {

    /**
     * The Instance.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    /**
     * Stateless, so the one shared instance can be set on any number of views.
     */
    @Override
    public final void onClick(View view) {
    }
}
