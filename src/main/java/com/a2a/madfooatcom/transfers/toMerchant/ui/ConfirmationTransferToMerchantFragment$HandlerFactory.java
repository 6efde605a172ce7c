package com.a2a.madfooatcom.transfers.toMerchant.ui;

/**
 * The holder that app/navigation/ConfirmBackClickListener takes under its compiled name: the
 * confirmation of a payment to a merchant that it takes back, as this$0.
 */
public final class ConfirmationTransferToMerchantFragment$HandlerFactory {
    public final ConfirmationTransferToMerchantFragment this$0;

    public ConfirmationTransferToMerchantFragment$HandlerFactory(ConfirmationTransferToMerchantFragment fragment) {
        this.this$0 = fragment;
    }
}
