/*
 * A click listener that ignores every tap, shared via its single static instance.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class StepOneNoOpClickListener implements View.OnClickListener {
    public static final StepOneNoOpClickListener instance = new StepOneNoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
