/*
 * Click handler for two buttons of the request payment confirmation screen. Its owner is the
 * fragment's StateObserver: this$0 gives the fragment and its view model, and the view field gives
 * the inflated layout. Mode 1 gathers four strings from the screen and the navigation arguments
 * and sends them to confirmRequestPayment. Mode 0 leaves the screen.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.fragment.FragmentKt;

import app.ResourceIds;
import requestpayment.viewmodel.ConfirmRequestPaymentViewModel;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.requestpayment.ui.RequestPaymentConfirmationFragment$StateObserver;

public final class RequestPaymentConfirmationClickListener implements View.OnClickListener {
    // 0 pops back to the request payment screen, 1 confirms the request.
    public final int mode;
    public final Object owner;

    public RequestPaymentConfirmationClickListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any other mode fails with a NullPointerException.
                throw null;
            }
            RequestPaymentConfirmationFragment$StateObserver observer = (RequestPaymentConfirmationFragment$StateObserver) this.owner;
            ConfirmRequestPaymentViewModel confirmRequestPaymentViewModel = observer.this$0.viewModel;
            // The mobile number is whatever the confirmation text view shows at click time, not a
            // value from the arguments, so the view must be filled before the button is used.
            AppCompatTextView appCompatTextView = (AppCompatTextView) observer.view.findViewById(ResourceIds.mMobileNumberConfirmationValueTextView);
            String valueOf = appCompatTextView.getText().toString();
            // String.valueOf turns a null amount or fee into the text "null" rather than
            // throwing.
            String valueOf2 = String.valueOf(((RequestPaymentConfirmationFragment$StateObserver) this.owner).this$0.getArgs().bodyCompleteRequest.getAmount());
            String valueOf3 = String.valueOf(((RequestPaymentConfirmationFragment$StateObserver) this.owner).this$0.getArgs().bodyCompleteRequest.getFees());
            // The transaction ID also comes from the displayed text, taken from the same
            // observer's view.
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ((RequestPaymentConfirmationFragment$StateObserver) this.owner).view
                    .findViewById(ResourceIds.mTransactionIDConfirmationValueTextView);
            // The argument order is mobile number, amount, fees, then transaction
            // ID.
            confirmRequestPaymentViewModel.confirmRequestPayment(valueOf, valueOf2, valueOf3, appCompatTextView2.getText().toString());
            return;
        }
        // Inclusive false keeps the request payment destination on the stack and removes the
        // confirmation screen above it.
        FragmentKt.findNavController(((RequestPaymentConfirmationFragment$StateObserver) this.owner).this$0)
                .popBackStack(R.id.requestPaymentFragment2, false);
    }
}
