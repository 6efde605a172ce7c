package com.a2a.madfooatcom.efawateercom.onetimepayments.ui;

/**
 * The holder that PaymentClickListener takes under its compiled name: the one-time payment
 * screen whose categories it loads again, as this$0.
 */
public final class OneTimePaymentFragment$c {
    public final OneTimePaymentFragment this$0;

    public OneTimePaymentFragment$c(OneTimePaymentFragment fragment) {
        this.this$0 = fragment;
    }
}
