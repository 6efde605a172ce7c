/*
 * Shared click listener that ignores every click; use INSTANCE rather than creating new objects.
 */
package app.registration.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
