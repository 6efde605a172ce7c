/*
 * On each click, calls completeRequestPayment() on the view model of the fragment reached through
 * the held RequestPaymentFragment$g's this$0; the clicked View is ignored.
 */
package app.payment.ui;

import android.view.View;

import com.a2a.madfooatcom.requestpayment.ui.RequestPaymentFragment$g;

public final class SubmitClickListener implements View.OnClickListener {
    public final RequestPaymentFragment$g fragmentHandler;

    public SubmitClickListener(RequestPaymentFragment$g fragmentHandler) {
        this.fragmentHandler = fragmentHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragmentHandler.this$0.getViewModel().completeRequestPayment();
    }
}
