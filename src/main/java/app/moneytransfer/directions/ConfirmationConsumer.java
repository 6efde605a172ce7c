/*
 * Ignores whatever value its RxJava stream emits and calls confirmTransfer on the confirmation
 * fragment for each emission, so every event triggers a confirmation.
 */
package app.moneytransfer.directions;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferConfirmationFragment;

public final class ConfirmationConsumer<T> implements io.reactivex.functions.Consumer {
    public final MoneyTransferConfirmationFragment fragment;

    @Override
    public void accept(Object o) {
        MoneyTransferConfirmationFragment.confirmTransfer(this.fragment);
    }

    public ConfirmationConsumer(MoneyTransferConfirmationFragment moneyTransferConfirmationFragment) {
        this.fragment = moneyTransferConfirmationFragment;
    }
}
