/*
 * Click listener that keeps the step-two fragment's click handler and goes through the handler's
 * fragment field each time a click arrives, rather than holding the fragment itself.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfileSecondaryInfoStepTowFragment;

public final class ProfileSecondaryInfoStepTowClickListener implements View.OnClickListener {
    public final ProfileSecondaryInfoStepTowFragment.ClickHandler owner;

    public ProfileSecondaryInfoStepTowClickListener(ProfileSecondaryInfoStepTowFragment.ClickHandler clickHandler) {
        this.owner = clickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Loads the look-ups again through the step-two fragment's view model.
        ProfileSecondaryInfoStepTowFragment.getViewModel(this.owner.fragment).loadLookups();
    }
}
