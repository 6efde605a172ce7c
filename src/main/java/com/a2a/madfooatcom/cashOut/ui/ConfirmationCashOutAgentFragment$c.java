package com.a2a.madfooatcom.cashOut.ui;

/**
 * The holder that the click listeners in unnamed/ take as their owner under its compiled name: the
 * ConfirmationCashOutAgentFragment screen they act on, as this$0.
 */
public final class ConfirmationCashOutAgentFragment$c {
    public final ConfirmationCashOutAgentFragment this$0;

    public ConfirmationCashOutAgentFragment$c(ConfirmationCashOutAgentFragment fragment) {
        this.this$0 = fragment;
    }
}
