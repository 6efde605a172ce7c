/*
 * Click handler that sends a tap to the confirm handler's fragment as a reload of that fragment's
 * view model.
 */
package app.cashout.navigation;

import android.view.View;

import com.a2a.madfooatcom.cashOut.ui.CashOutConfirmHandler;

public final class CashOutGuardClickListener implements View.OnClickListener {
    public final CashOutConfirmHandler holder;

    public CashOutGuardClickListener(CashOutConfirmHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void onClick(View view) {
        this.holder.fragment.getViewModel().reload();
    }
}
