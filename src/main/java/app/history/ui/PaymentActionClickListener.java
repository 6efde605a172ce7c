/*
 * Decides what the payment action button does from the fragment's current trxDetail. An incoming
 * transaction with a successful payment status navigates to the confirm-transaction destination,
 * carrying the fragment's confirmListener. An outgoing successful one shows an alert saying the
 * payment was transferred, with a listener that does nothing. Any other combination, or a null
 * trxDetail, leaves the click without effect.
 */
package app.history.ui;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.RequestTransactionDetailsFragment;

import app.AppNavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentActionClickListener implements View.OnClickListener {
    public final RequestTransactionDetailsFragment fragment;

    public final void onClick(View view) {
        RequestTransactionDetailsFragment fragment = this.fragment;
        TrxDetail detail = fragment.trxDetail;
        // trxDetail is reread before each check, and a null detail yields null, which is compared
        // against the code instead of throwing.
        if (Intrinsics.areEqual(detail != null ? (Object) detail.transactionType : null, RequestTransactionDetailsFragment.TransactionType.Incoming.code)) {
            detail = fragment.trxDetail;
            if (Intrinsics.areEqual(detail != null ? (Object) detail.paymentStatus : null, RequestTransactionDetailsFragment.StatusPayment.Success.code)) {
                NavDirections directions = AppNavDirections.Actions.actionConfirmTransaction(fragment.confirmListener);
                FragmentKt.findNavController(fragment).navigate(directions);
                // Returning here skips the outgoing checks below once navigation has started.
                return;
            }
        }

        detail = fragment.trxDetail;
        if (Intrinsics.areEqual(detail != null ? (Object) detail.transactionType : null, RequestTransactionDetailsFragment.TransactionType.Outgoing.code)) {
            detail = fragment.trxDetail;
            if (Intrinsics.areEqual(detail != null ? (Object) detail.paymentStatus : null, RequestTransactionDetailsFragment.StatusPayment.Success.code)) {
                NoOpClickListener listener = NoOpClickListener.INSTANCE;
                String message = fragment.getString(R.string.your_payment_has_been_transferred_successfully);
                fragment.showAlertDialog((View.OnClickListener)listener, message);
            }
        }

    }

    public PaymentActionClickListener(RequestTransactionDetailsFragment fragment) {
         this.fragment = fragment;
    }
}
