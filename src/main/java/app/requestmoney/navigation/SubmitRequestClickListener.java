/*
 * Click action that reaches the fragment through the given RequestMoneyStateObserver's
 * fragmentField. It asks the send-money view model to load payment purposes again.
 */
package app.requestmoney.navigation;

import android.view.View;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;

public final class SubmitRequestClickListener implements View.OnClickListener {

    public final RequestMoneyStateObserver host;

    public SubmitRequestClickListener(RequestMoneyStateObserver observer) {
        super();
        host = observer;
    }
    @Override
    public final void onClick(View view) {
        RequestMoneyFragment.getSendMoneyViewModel(host.fragmentField).loadPaymentPurposes();
    }
}
