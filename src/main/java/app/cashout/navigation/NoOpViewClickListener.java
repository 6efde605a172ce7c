/*
 * A singleton click listener whose onClick does nothing, for views that need a listener set
 * without any action on tap.
 */
package app.cashout.navigation;

import android.view.View;

public final class NoOpViewClickListener implements View.OnClickListener {
    public static final NoOpViewClickListener INSTANCE = new NoOpViewClickListener();

    @Override
    public final void onClick(View view) {

    }
}
