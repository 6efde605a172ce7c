/*
 * Click handler that pops the handler fragment's navigation back stack down to the cash-out
 * screen. Passing false keeps that screen, so only the screens above it are removed.
 */
package app.cashout.navigation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.cashOut.ui.AgentConfirmationHandler;

public final class AgentConfirmationBackClickListener implements View.OnClickListener {
    public final AgentConfirmationHandler holder;

    public AgentConfirmationBackClickListener(AgentConfirmationHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void onClick(View view) {
        FragmentKt.findNavController(this.holder.fragment).popBackStack(R.id.cashOutFragment, false);
    }
}
