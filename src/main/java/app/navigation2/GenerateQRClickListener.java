/*
 * On click, fetches the view model of the handler's fragment through a static accessor and asks it
 * to generate a QR code. The clicked view is not used, and the listener gets nothing back.
 */
package app.navigation2;

import android.view.View;

import com.a2a.madfooatcom.transfers.toperson.ui.TransferToPersonGenerateQRCodeFragment;
import com.a2a.madfooatcom.transfers.toperson.ui.TransferToPersonGenerateQRCodeFragment$GenerateHandler;

public final class GenerateQRClickListener implements View.OnClickListener {
    public final TransferToPersonGenerateQRCodeFragment$GenerateHandler owner;

    public GenerateQRClickListener(TransferToPersonGenerateQRCodeFragment$GenerateHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        TransferToPersonGenerateQRCodeFragment.viewModelOf(this.owner.fragment).generateQRCode();
    }
}
