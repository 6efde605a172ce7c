package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.cashin.viewmodel.CashInViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.cashIn.RequestOTPATMCashInFragment$Callback;

/**
 * The owner must be a RequestOTPATMCashInFragment$Callback. Any mode other than 0 or 1 throws a
 * NullPointerException.
 */
public final class RequestOTPATMCashInClickListener implements View.OnClickListener {
    // 0 navigates to the dashboard, 1 requests the cash in.
    public final int mode;
    public final Object owner;

    public RequestOTPATMCashInClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            CashInViewModel cashInViewModel = ((RequestOTPATMCashInFragment$Callback) owner).this$0.viewModel;
            cashInViewModel.requestCashIn();
            return;
        }
        // This pops back to the dashboard, so the cash in screen is removed from the back stack.
        FragmentKt.findNavController(((RequestOTPATMCashInFragment$Callback) owner).this$0).popBackStack(R.id.dashboardFragment, false);
    }
}
