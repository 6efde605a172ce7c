/*
 * On each click, calls cancel() on the view model of the fragment reached through the held
 * RequestPaymentFragment$h's this$0; the clicked View argument is ignored.
 */
package app.payment.ui;

import android.view.View;

import com.a2a.madfooatcom.requestpayment.ui.RequestPaymentFragment$h;

public final class CancelClickListener implements View.OnClickListener {
    public final RequestPaymentFragment$h fragmentHandler;

    public CancelClickListener(RequestPaymentFragment$h fragmentHandler) {
        this.fragmentHandler = fragmentHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragmentHandler.this$0.getViewModel().cancel();
    }
}
