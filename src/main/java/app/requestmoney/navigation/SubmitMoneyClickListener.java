/*
 * Retry click action that PaymentPurposeObserver builds for a purpose-load failure. It reaches the
 * fragment through that observer and asks the send-money view model to load payment purposes
 * again.
 */
package app.requestmoney.navigation;

import android.view.View;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;

public final class SubmitMoneyClickListener implements View.OnClickListener {

    public final PaymentPurposeObserver host;

    public SubmitMoneyClickListener(PaymentPurposeObserver observer) {
        super();
        host = observer;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyFragment.getSendMoneyViewModel(host.fragment).loadPaymentPurposes();
    }
}
