package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.requestmoney.navigation.ConfirmationStateObserver;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;

/**
 * The request-money confirmation's reply dialog. Variant 0 (sent): adds the beneficiary when the
 * form asked for it, or goes back to the dashboard. Variant 1 (failed): asks again, from the PIN.
 */
public final class ConfirmationClickListener implements View.OnClickListener {
    public final int variant;
    public final ConfirmationStateObserver target;

    public ConfirmationClickListener(int variant, ConfirmationStateObserver target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyConfirmationFragment fragment = target.fragment;
        if (variant == 1) {
            RequestMoneyConfirmationFragment.confirmRequest(fragment);
        } else if (RequestMoneyConfirmationFragment.argsOf(fragment).isAddToBeneficiaryList()) {
            fragment.viewModelAddBeneficiary.submitBeneficiary(RequestMoneyConfirmationFragment.argsOf(fragment).getBeneficiary());
        } else {
            FragmentKt.findNavController(fragment).popBackStack(R.id.dashboardFragment, false);
        }
    }
}
