/*
 * Shared click listener whose onClick does nothing, so attaching INSTANCE makes a view's clicks
 * have no effect.
 */
package app.payment.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
