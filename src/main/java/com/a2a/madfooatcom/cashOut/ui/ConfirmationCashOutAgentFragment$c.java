package com.a2a.madfooatcom.cashOut.ui;

/**
 * The same holder of the screen as ConfirmationCashOutAgentFragment$Callback, under the second
 * compiled name that unnamed/CashOutConfirmClickListener takes as its owner.
 */
public final class ConfirmationCashOutAgentFragment$c extends ConfirmationCashOutAgentFragment$Callback {

    public ConfirmationCashOutAgentFragment$c(ConfirmationCashOutAgentFragment fragment) {
        super(fragment);
    }
}
