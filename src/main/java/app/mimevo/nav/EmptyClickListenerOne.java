/*
 * A shared click listener whose onClick does nothing, so a view using INSTANCE takes no action
 * when clicked.
 */
package app.mimevo.nav;

import android.view.View;

public final class EmptyClickListenerOne implements View.OnClickListener {
    public static final EmptyClickListenerOne INSTANCE = new EmptyClickListenerOne();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
