/*
 * Shared, stateless click listener whose onClick does nothing; reuse INSTANCE rather than creating
 * one.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class NoOpClickListener22 implements View.OnClickListener {
    public static final NoOpClickListener22 INSTANCE = new NoOpClickListener22();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
