package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.PrimaryInformationHandler;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfilePrimaryInformationFragment;

/**
 * The type Primary information click listener that forwards the click
 * to the primary information view model.
 */
public final class PrimaryInformationClickListener implements View.OnClickListener {

    /**
     * The PrimaryInformationHandler object.
     */
    public final PrimaryInformationHandler handler;

    /**
     * Instantiates a new Primary information click listener.
     *
     * @param handler the PrimaryInformationHandler object to be set.
     */
    public PrimaryInformationClickListener(PrimaryInformationHandler handler) {
        // The handler is kept so its fragment can be read when the click arrives.
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up from the handler's fragment on each click, then told the
        // button was clicked.
        ProfilePrimaryInformationFragment.viewModelOf(this.handler.fragment).onButtonClicked();
    }
}
