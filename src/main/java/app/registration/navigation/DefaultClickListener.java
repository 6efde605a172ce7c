/*
 * Click handler that does nothing; the shared INSTANCE lets callers attach a no-op listener
 * without allocating.
 */
package app.registration.navigation;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public final void onClick(View it) {
    }
}
