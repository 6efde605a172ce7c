package com.a2a.madfooatcom.requestpayment.ui;

/**
 * The holder that app/payment/ui/CancelClickListener takes under its compiled name: the payment
 * request screen whose request it cancels, as this$0.
 */
public final class RequestPaymentFragment$h {
    public final RequestPaymentFragment this$0;

    public RequestPaymentFragment$h(RequestPaymentFragment fragment) {
        this.this$0 = fragment;
    }
}
