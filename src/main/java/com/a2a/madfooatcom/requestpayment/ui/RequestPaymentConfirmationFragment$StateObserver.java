package com.a2a.madfooatcom.requestpayment.ui;

import android.view.View;

/**
 * The holder of the request-payment confirmation screen and its view, under the compiled name that
 * unnamed/RequestPaymentConfirmationClickListener takes as its owner.
 */
public final class RequestPaymentConfirmationFragment$StateObserver {

    public final RequestPaymentConfirmationFragment this$0;
    public final View view;

    public RequestPaymentConfirmationFragment$StateObserver(RequestPaymentConfirmationFragment fragment, View view) {
        this.this$0 = fragment;
        this.view = view;
    }
}
