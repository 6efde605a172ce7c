/*
 * Click listener bound to the step-one fragment's click handler. It reads the handler's fragment
 * when the click happens, so it acts on whatever fragment the handler holds at that moment.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoStepOneFragment;

public final class ProfileSecondaryInfoStepOneClickListener2 implements View.OnClickListener {
    public final ProfileSecondaryInfoStepOneFragment.ClickHandler owner;

    public ProfileSecondaryInfoStepOneClickListener2(ProfileSecondaryInfoStepOneFragment.ClickHandler clickHandler) {
        this.owner = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Loads the look-ups again through the step-one fragment's view model.
        ProfileSecondaryInfoStepOneFragment.getViewModel(this.owner.fragment).loadLookups();
    }
}
