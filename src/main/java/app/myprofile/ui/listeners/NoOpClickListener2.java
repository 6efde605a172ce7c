package app.myprofile.ui.listeners;

import android.view.View;

/**
 * A click listener that does nothing.
 */
public final class NoOpClickListener2 implements View.OnClickListener {

    /**
     * The Instance.
     */
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    /**
     * Stateless, so the one shared instance can be set on any number of views.
     */
    @Override
    public final void onClick(View view) {
    }

}
