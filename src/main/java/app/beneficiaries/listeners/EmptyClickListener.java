/*
 * Stateless listener that ignores clicks, with one shared INSTANCE that is reused.
 */
package app.beneficiaries.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
