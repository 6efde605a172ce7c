package com.a2a.madfooatcom.transfers.toperson.ui;

/**
 * The holder that app/navigation2/GenerateQRClickListener takes under its compiled name: the
 * screen whose QR code it generates, as fragment.
 */
public final class TransferToPersonGenerateQRCodeFragment$GenerateHandler {
    public final TransferToPersonGenerateQRCodeFragment fragment;

    public TransferToPersonGenerateQRCodeFragment$GenerateHandler(TransferToPersonGenerateQRCodeFragment fragment) {
        this.fragment = fragment;
    }
}
