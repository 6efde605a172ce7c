package com.a2a.madfooatcom.cashOut.ui;

/**
 * The holder that the click listeners in unnamed/ take as their owner under its compiled name: the
 * ConfirmationCashOutAgentFragment screen they act on, as this$0.
 */
public class ConfirmationCashOutAgentFragment$Callback {
    public final ConfirmationCashOutAgentFragment this$0;

    public ConfirmationCashOutAgentFragment$Callback(ConfirmationCashOutAgentFragment fragment) {
        this.this$0 = fragment;
    }
}
