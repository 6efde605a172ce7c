/*
 * A shared, stateless click listener that ignores every click; use INSTANCE rather than creating
 * new objects.
 */
package app.cashout.navigation;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
