package com.a2a.madfooatcom.requestpayment.ui;

/**
 * The holder that app/payment/ui/SubmitClickListener takes under its compiled name: the payment
 * request screen whose request it completes, as this$0.
 */
public final class RequestPaymentFragment$g {
    public final RequestPaymentFragment this$0;

    public RequestPaymentFragment$g(RequestPaymentFragment fragment) {
        this.this$0 = fragment;
    }
}
