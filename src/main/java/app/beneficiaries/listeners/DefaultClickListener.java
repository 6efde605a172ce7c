/*
 * Click listener whose click does nothing; the shared INSTANCE can be used wherever a listener is
 * required but no action is wanted.
 */
package app.beneficiaries.listeners;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
