/*
 * Does nothing on click and holds no state, so the one INSTANCE serves every caller.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class NoOpClickListener4 implements View.OnClickListener {
    public static final NoOpClickListener4 INSTANCE = new NoOpClickListener4();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
