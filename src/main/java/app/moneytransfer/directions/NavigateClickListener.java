/*
 * Click handler that moves the money transfer screen to the providers-beneficiaries destination
 * using the fragment's NavController.
 */
package app.moneytransfer.directions;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.AppNavDirections;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final MoneyTransferFragment holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoneyTransferFragment moneyTransferFragment = this.holder;
        // The NavDirections object is built from the fragment, then passed to navigate;
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        androidx.navigation.NavDirections actionToProvidersBeneficiaries = AppNavDirections.Actions.actionToProvidersBeneficiaries(moneyTransferFragment);
        FragmentKt.findNavController(this.holder).navigate(actionToProvidersBeneficiaries);
    }

    public NavigateClickListener(MoneyTransferFragment moneyTransferFragment) {
        this.holder = moneyTransferFragment;
    }
}
