/*
 * Click handler that calls reload on the view model of the retry handler's fragment, so a tap
 * repeats whatever that view model loads.
 */
package app.cashout.navigation;

import android.view.View;

import com.a2a.madfooatcom.cashOut.ui.CashOutRetryHandler;

public final class CashOutFragmentActionClickListener implements View.OnClickListener {
    public final CashOutRetryHandler holder;

    public CashOutFragmentActionClickListener(CashOutRetryHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void onClick(View view) {
        this.holder.fragment.getViewModel().reload();
    }
}
