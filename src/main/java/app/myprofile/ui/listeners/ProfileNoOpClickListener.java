/*
 * A click listener that ignores taps, exposed as one shared static instance.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class ProfileNoOpClickListener implements View.OnClickListener {
    public static final ProfileNoOpClickListener instance = new ProfileNoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
