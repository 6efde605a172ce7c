/*
 * A click listener whose onClick does nothing, shared through its single static instance.
 */
package app.myprofile.ui.listeners;

import android.view.View;

public final class BeneficiaryNoOpClickListener implements View.OnClickListener {
    public static final BeneficiaryNoOpClickListener instance = new BeneficiaryNoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
