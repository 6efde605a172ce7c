/*
 * A single shared listener, held in instance, that does nothing when the view it is set on is
 * clicked.
 */
package app.registration.navigation;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are intentionally ignored.
    }
}
