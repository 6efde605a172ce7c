/*
 * Click handler whose action is to reload payment purposes on the send-money view model, reaching
 * the fragment through the MoneyTransferCalcFeesObserver it holds.
 */
package app.moneytransfer.directions;

import android.view.View;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

public final class ReloadClickListener implements View.OnClickListener {
    public final MoneyTransferCalcFeesObserver holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoneyTransferFragment.getSendMoneyViewModel(this.holder.fragment).loadPaymentPurposes();
    }

    public ReloadClickListener(MoneyTransferCalcFeesObserver moneyTransferCalcFeesObserver) {
        this.holder = moneyTransferCalcFeesObserver;
    }
}
