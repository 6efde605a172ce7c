/*
 * Reacts to payment-purpose load results for the request-money screen. A success with purposes
 * stores them and the bank list on the fragment, then fills the purpose spinner. A success with no
 * purposes hides the purpose title and spinner. A failure hands the error to the fragment along
 * with a retry listener that reloads purposes.
 */
package app.requestmoney.navigation;

import app.util.ViewUtils;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS;
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ResourceIds;
import app.fees.mapper.PaymentResults;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPurposeObserver implements Observer<PaymentResults.PurposesResult> {

    public final RequestMoneyFragment fragment;

    public PaymentPurposeObserver(RequestMoneyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PaymentResults.PurposesResult it) {
        // A null emission is ignored and leaves the progress indicator as it was.
        if (it == null) return;
        // Progress shows only for the EmptyPurposesResult instance; a success or failure result
        // hides it.
        fragment.showProgress(Intrinsics.areEqual(it, PaymentResults.PurposesResult.EmptyPurposesResult.INSTANCE));
        if (it instanceof PaymentResults.PurposesResult.PurposesSuccess) {
            PaymentResults.PurposesResult.PurposesSuccess success = (PaymentResults.PurposesResult.PurposesSuccess) it;
            Collection<PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose> purposes = success.response.getA2AResponse().getBody().getPaymentPurposesRTP();
            // A null list and an empty list are both treated as no purposes.
            if (purposes != null && !purposes.isEmpty()) {
                // The converted list must be stored first, because the spinner entries below are
                // built from fragment.paymentPurposes, not from the raw response.
                fragment.paymentPurposes = ViewUtils.toPaymentPurposes(success.response.getA2AResponse().getBody().getPaymentPurposesRTP());
                List<BankNameIPS> bankNames = success.response.getA2AResponse().getBody().getBankList();
                fragment.bankNames = bankNames;
                Spinner mPaymentPurpose_purposeSpinner = (Spinner) fragment._$_findCachedViewById(ResourceIds.mPaymentPurpose_purposeSpinner);
                Intrinsics.checkNotNullExpressionValue(mPaymentPurpose_purposeSpinner, "mPaymentPurpose_purposeSpinner");
                Context requireContext = fragment.requireContext();
                int resource = R.layout.item_spinner;
                int textViewResourceId = R.id.mSpinnerTextView;
                List<PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose> paymentPurposes = fragment.paymentPurposes;
                // Presized with collectionSizeOrDefault, which falls back to 10 when its argument
                // is not a Collection.
                List<Object> lookups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paymentPurposes, 10));
                for (PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose purpose : paymentPurposes) {
                    // Builds one lookup per purpose in list order, English description first. A
                    // null purpose gives the text "null" and a null second value.
                    lookups.add(ViewUtils.toLookup(String.valueOf(purpose != null ? purpose.getEDesc() : null), purpose != null ? purpose.getADesc() : null));
                }
                // Builds one entry per stored purpose in the same order, so spinner positions line
                // up with fragment.paymentPurposes indexes.
                mPaymentPurpose_purposeSpinner.setAdapter(new ArrayAdapter(requireContext, resource, textViewResourceId, lookups));
            } else {
                // No purposes returned: hide the purpose title and selector
                TextView mPaymentPurposeTitleCompatTextView = (AppCompatTextView) fragment._$_findCachedViewById(ResourceIds.PaymentPurposeTitleCompatTextView);
                Intrinsics.checkNotNullExpressionValue(mPaymentPurposeTitleCompatTextView, "PaymentPurposeTitleCompatTextView");
                // 8 is View.GONE, so the title takes no layout space.
                mPaymentPurposeTitleCompatTextView.setVisibility(8);
                Spinner mPaymentPurpose_purposeSpinner = (Spinner) fragment._$_findCachedViewById(ResourceIds.mPaymentPurpose_purposeSpinner);
                Intrinsics.checkNotNullExpressionValue(mPaymentPurpose_purposeSpinner, "mPaymentPurpose_purposeSpinner");
                mPaymentPurpose_purposeSpinner.setVisibility(8);
            }
        } else if (it instanceof PaymentResults.PurposesResult.PurposesFailure) {
            // The retry listener keeps this observer as its host so that a click can reach the
            // fragment and reload purposes.
            fragment.mapPayError(new SubmitMoneyClickListener(this), ((PaymentResults.PurposesResult.PurposesFailure) it).throwable);
        }
    }
}
