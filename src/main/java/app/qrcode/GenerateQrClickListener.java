/*
 * Click handler for the QR generation screen that sends the fragment's current amount to
 * QrValidateViewModel.validateQr for checking.
 */
package app.qrcode;

import android.view.View;

import app.qr.validation.QrValidateViewModel;

import com.a2a.madfooatcom.qrcode.GeneratQRFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrClickListener implements View.OnClickListener {
    public final GeneratQRFragment.GenerateQrCallback owner;

    public GenerateQrClickListener(GeneratQRFragment.GenerateQrCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onClick(View view) {
        GeneratQRFragment fragment = this.owner.outer;
        QrValidateViewModel qrValidateViewModel = fragment.viewModel;
        if (qrValidateViewModel != null) {
            String str = fragment.amount;
            // A missing amount is sent as an empty string, so validateQr never receives null and
            // can reject an empty amount itself.
            if (str == null) {
                str = "";
            }
            qrValidateViewModel.validateQr(str);
            return;
        }
        // Reached when the fragment's viewModel was never assigned.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
