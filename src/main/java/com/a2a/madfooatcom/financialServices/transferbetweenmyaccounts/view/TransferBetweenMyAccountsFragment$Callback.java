package com.a2a.madfooatcom.financialServices.transferbetweenmyaccounts.view;

/**
 * The holder that unnamed/TransferBetweenMyAccountsClickListener takes as its owner under its
 * compiled name: the transfer between my accounts screen it acts on, as this$0.
 */
public final class TransferBetweenMyAccountsFragment$Callback {
    public final TransferBetweenMyAccountsFragment this$0;

    public TransferBetweenMyAccountsFragment$Callback(TransferBetweenMyAccountsFragment fragment) {
        this.this$0 = fragment;
    }
}
