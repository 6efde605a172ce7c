/*
 * Stateless click listener that ignores every click; the single INSTANCE can be shared.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    public static final NoOpClickListener3 INSTANCE = new NoOpClickListener3();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
