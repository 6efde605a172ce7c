package app.myprofile.ui.listeners;

import android.view.View;

import com.a2a.madfooatcom.settings.myprofile.ui.BeneficiaryStepTwoHandler;
import com.a2a.madfooatcom.settings.myprofile.ui.ProfileBeneficiaryInformationStepTowFragment;

/**
 * The type Beneficiary step two click listener that forwards the click
 * to the beneficiary step two view model.
 */
public final class BeneficiaryStepTwoClickListener implements View.OnClickListener {

    /**
     * The BeneficiaryStepTwoHandler object.
     */
    public final BeneficiaryStepTwoHandler handler;

    /**
     * Instantiates a new Beneficiary step two click listener.
     *
     * @param handler the BeneficiaryStepTwoHandler object to be set.
     */
    public BeneficiaryStepTwoClickListener(BeneficiaryStepTwoHandler handler) {
        // The handler is kept so its fragment can be read when the click arrives.
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up from the handler's fragment on each click, then told the
        // button was clicked.
        ProfileBeneficiaryInformationStepTowFragment.getViewModel(this.handler.fragment).onButtonClicked();
    }
}
