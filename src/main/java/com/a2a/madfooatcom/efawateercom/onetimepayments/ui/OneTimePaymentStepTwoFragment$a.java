package com.a2a.madfooatcom.efawateercom.onetimepayments.ui;

/**
 * The holder that PayErrorCallback takes under its compiled name: the step-two screen whose
 * billers it loads again, as this$0.
 */
public final class OneTimePaymentStepTwoFragment$a {
    public final OneTimePaymentStepTwoFragment this$0;

    public OneTimePaymentStepTwoFragment$a(OneTimePaymentStepTwoFragment fragment) {
        this.this$0 = fragment;
    }
}
