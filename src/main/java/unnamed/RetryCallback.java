package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.history.ui.ResponseObserver;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestTransactionDetailsFragment;

/**
 * The buttons of the request details' credit confirmation: 0 closes the success message back to
 * the request history, 1 sends the confirmation again after a failure.
 */
public final class RetryCallback implements View.OnClickListener {
    public final int variant;
    public final ResponseObserver observer;

    public RetryCallback(int variant, ResponseObserver observer) {
        this.variant = variant;
        this.observer = observer;
    }

    @Override
    public void onClick(View view) {
        RequestTransactionDetailsFragment fragment = observer.fragment;
        if (variant == 0) {
            FragmentKt.findNavController(fragment).popBackStack(R.id.requestHistoryFragment, false);
        } else {
            TrxDetail detail = fragment.trxDetail;
            String id = detail != null ? detail.getTransactionId() : null;
            fragment.getViewModel().sendCreditConfirmation(id != null ? id : "");
        }
    }
}
