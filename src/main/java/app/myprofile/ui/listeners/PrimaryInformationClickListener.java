package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.ProfilePrimaryInformationFragment;

/**
 * The type Primary information click listener that forwards the click
 * to the primary information view model.
 */
public final class PrimaryInformationClickListener implements View.OnClickListener {

    /**
     * The PrimaryInformationHandler object.
     */
    public final ProfilePrimaryInformationFragment handler;

    /**
     * Instantiates a new Primary information click listener.
     *
     * @param handler the ProfilePrimaryInformationFragment object to be set.
     */
    public PrimaryInformationClickListener(ProfilePrimaryInformationFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up from the fragment on each click, and loads the lookups again.
        ProfilePrimaryInformationFragment.viewModelOf(this.handler).loadLookups();
    }
}
