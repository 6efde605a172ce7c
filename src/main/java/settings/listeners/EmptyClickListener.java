package settings.listeners;

import android.view.View;

/** Click listener that intentionally does nothing. */
public final class EmptyClickListener implements View.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every view.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
    }
}
