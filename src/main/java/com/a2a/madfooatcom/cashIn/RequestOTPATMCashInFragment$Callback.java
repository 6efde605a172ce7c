package com.a2a.madfooatcom.cashIn;

/**
 * The holder that the click listeners in unnamed/ take as their owner under its compiled name: the
 * RequestOTPATMCashInFragment screen they act on, as this$0.
 */
public final class RequestOTPATMCashInFragment$Callback {
    public final RequestOTPATMCashInFragment this$0;

    public RequestOTPATMCashInFragment$Callback(RequestOTPATMCashInFragment fragment) {
        this.this$0 = fragment;
    }
}
