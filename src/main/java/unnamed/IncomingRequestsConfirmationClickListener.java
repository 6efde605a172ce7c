/*
 * Click handler for two buttons of the incoming request confirmation screen. Mode 1 approves the
 * payment by passing the pin and the reference from the fragment's navigation arguments to the
 * PendingRequestViewModel. Mode 0 leaves the screen. The fragment is reached through the
 * callback's this$0 field.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.payment.livedata.PendingRequestViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.pendingrequests.view.IncomingRequestsConfirmationFragment;
import com.a2a.madfooatcom.financialServices.pendingrequests.view.IncomingRequestsConfirmationFragment$Callback;

public final class IncomingRequestsConfirmationClickListener implements View.OnClickListener {
    // 0 pops back to the dashboard, 1 approves the incoming request.
    public final int mode;
    public final Object owner;

    public IncomingRequestsConfirmationClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Other modes raise a NullPointerException through throw null.
                throw null;
            }
            IncomingRequestsConfirmationFragment fragment = ((IncomingRequestsConfirmationFragment$Callback) owner).this$0;
            PendingRequestViewModel incomingRequestsConfirmationFragment = fragment.viewModel;
            String pin = fragment.getArgs().data.pin;
            // A missing pin or reference is sent as an empty string, so approvePayment never
            // receives null for either argument.
            String s = pin == null ? "" : pin;
            String reference = ((IncomingRequestsConfirmationFragment$Callback) owner).this$0.getArgs().data.reference;
            incomingRequestsConfirmationFragment.approvePayment(s, reference != null ? reference : "");
            return;
        }
        // Inclusive false keeps the dashboard destination on the stack and pops only the screens
        // above it.
        FragmentKt.findNavController(((IncomingRequestsConfirmationFragment$Callback) owner).this$0)
                .popBackStack(R.id.dashboardFragment, false);
    }
}
