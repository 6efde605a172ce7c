/*
 * The shared instance field lets callers reuse one listener that ignores every click it gets.
 */
package app.registration.navigation;

import android.view.View;

public final class NoOpListener implements View.OnClickListener {
    public static final NoOpListener instance = new NoOpListener();

    @Override
    public final void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
