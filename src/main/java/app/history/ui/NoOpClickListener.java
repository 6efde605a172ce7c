/*
 * Shared click listener that does nothing; PaymentActionClickListener passes it to an alert
 * dialog.
 */
package app.history.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE
            = new NoOpClickListener();

    public final void onClick(View it) {
    }
}
