package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.requestmoney.navigation.PaymentStateObserver;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyConfirmationFragment;

/**
 * Variant 0 pops back to the dashboard and keeps it on the stack. Variant 1 asks for the PIN again
 * and sends the request anew. The target must be a PaymentStateObserver.
 */
public final class RequestMoneyConfirmClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final Object target;

    public RequestMoneyConfirmClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FragmentKt.findNavController(((PaymentStateObserver) this.target).fragment).popBackStack(R.id.dashboardFragment, false);
                return;
            case 1:
                RequestMoneyConfirmationFragment.confirmRequest(((PaymentStateObserver) this.target).fragment);
                return;
            default:
                // Any variant other than 0 or 1 ends in a NullPointerException.
                throw null;
        }
    }
}
