/*
 * On click, pops the handler fragment's navigation stack back to the cash-out destination, which
 * stays in place because inclusive is false.
 */
package app.cashout.navigation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.cashOut.ui.AtmConfirmationHandler;

public final class AtmConfirmationBackClickListener implements View.OnClickListener {
    public final AtmConfirmationHandler holder;

    public AtmConfirmationBackClickListener(AtmConfirmationHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void onClick(View view) {
        FragmentKt.findNavController(this.holder.fragment).popBackStack(R.id.cashOutFragment, false);
    }
}
