/*
 * Navigates from the request-money screen to the providers-beneficiaries destination when the
 * bound view is clicked.
 */
package app.requestmoney.navigation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.AppNavDirections;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;

public final class BankIpsClickListener implements View.OnClickListener {
    public final RequestMoneyFragment fragment;

    public BankIpsClickListener(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyFragment bankIpsResult = this.fragment;
        // The directions are built from this fragment, and navigation goes through the controller
        // that hosts the same fragment.
        androidx.navigation.NavDirections action = AppNavDirections.Actions.actionToProvidersBeneficiaries(bankIpsResult);
        FragmentKt.findNavController(this.fragment).navigate(action);
    }
}
