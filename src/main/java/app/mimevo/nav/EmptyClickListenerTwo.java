/*
 * The same no-op click listener as EmptyClickListenerOne, kept as its own singleton INSTANCE.
 */
package app.mimevo.nav;

import android.view.View;

public final class EmptyClickListenerTwo implements View.OnClickListener {
    public static final EmptyClickListenerTwo INSTANCE = new EmptyClickListenerTwo();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
