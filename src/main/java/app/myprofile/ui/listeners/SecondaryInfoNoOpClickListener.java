/*
 * A click listener whose onClick does nothing, reused through one shared static instance.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class SecondaryInfoNoOpClickListener implements View.OnClickListener {
    public static final SecondaryInfoNoOpClickListener instance = new SecondaryInfoNoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
