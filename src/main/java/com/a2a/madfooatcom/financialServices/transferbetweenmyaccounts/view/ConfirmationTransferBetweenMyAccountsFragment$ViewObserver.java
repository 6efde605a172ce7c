package com.a2a.madfooatcom.financialServices.transferbetweenmyaccounts.view;

/**
 * The holder that unnamed/TransferConfirmClickListener takes under its compiled name: the
 * confirmation screen of a transfer between own accounts, as this$0.
 */
public final class ConfirmationTransferBetweenMyAccountsFragment$ViewObserver {
    public final ConfirmationTransferBetweenMyAccountsFragment this$0;

    public ConfirmationTransferBetweenMyAccountsFragment$ViewObserver(ConfirmationTransferBetweenMyAccountsFragment fragment) {
        this.this$0 = fragment;
    }
}
