/*
 * RxJava consumer that runs the confirmation fragment's confirm request each time its stream
 * emits.
 */
package app.requestmoney.navigation;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ConfirmationConsumer<T> implements Consumer<Unit> {
    public final RequestMoneyConfirmationFragment fragment;

    @Override
    public void accept(Unit unit) {
        // The emitted Unit carries no data; only the emission itself matters.
        RequestMoneyConfirmationFragment.confirmRequest(fragment);
    }

    public ConfirmationConsumer(RequestMoneyConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
