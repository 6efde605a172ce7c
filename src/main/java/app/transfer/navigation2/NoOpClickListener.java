package app.transfer.navigation2;

import android.view.View;

/**
 * A click listener that does nothing when clicked, shared as the single INSTANCE.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
