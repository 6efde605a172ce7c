/*
 * Handles one button of the dialog shown after adding a payment request's beneficiary. It reaches
 * the request confirmation screen through the observer that built it.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.requestmoney.navigation.PaymentResultObserver;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;

/**
 * The reply dialog of adding the request's beneficiary: variant 0 goes back to the dashboard,
 * variant 1 adds the beneficiary again.
 */
public final class PaymentResultClickListener implements View.OnClickListener {
    public final int variant;
    public final PaymentResultObserver target;

    public PaymentResultClickListener(int variant, PaymentResultObserver target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyConfirmationFragment fragment = target.fragment;
        if (variant == 0) {
            FragmentKt.findNavController(fragment).popBackStack(R.id.dashboardFragment, false);
        } else {
            // Any variant other than 0 lands here. It resubmits the same beneficiary, taken from
            // the confirmation screen's navigation arguments, through that screen's
            // add-beneficiary view model.
            fragment.viewModelAddBeneficiary.submitBeneficiary(RequestMoneyConfirmationFragment.argsOf(fragment).getBeneficiary());
        }
    }
}
