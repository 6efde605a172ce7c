/*
 * Renders the payment-purpose lookup result into the money transfer screen as an observer of
 * PurposesResult emissions. Each non-null result first sets the fragment's progress indicator. A
 * success with purposes stores the purposes and bank list on the fragment and fills the purpose
 * spinner, while a success without purposes hides the spinner and its title. A failure hands its
 * throwable and a retry listener built on this observer to the fragment.
 */
package app.moneytransfer.directions;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.fees.mapper.PaymentResults.PurposesResult;
import app.util.ViewUtils;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS;
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse;
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPurposeObserver<T> implements Observer {
    public final MoneyTransferFragment fragment;

    @Override
    public void onChanged(Object o) {
        PurposesResult pages = (PurposesResult) o;
        // A null result changes nothing, not even the progress indicator.
        if (pages != null) {
            // Compared by equality with the singleton, so only that empty result turns progress on
            // and every other result, failures included, turns it off.
            this.fragment.showProgress(Intrinsics.areEqual(pages, PurposesResult.EmptyPurposesResult.INSTANCE));
            if (pages instanceof PurposesResult.PurposesSuccess) {
                PurposesResult.PurposesSuccess success = (PurposesResult.PurposesSuccess) pages;
                Collection paymentPurposes = success.response.getA2AResponse().getBody().getPaymentPurposes();
                // Null and empty purpose lists are treated alike: both hide the purpose section
                // instead of showing an empty spinner.
                if (paymentPurposes != null && !paymentPurposes.isEmpty()) {
                    this.fragment.paymentPurposes = ViewUtils.toList(success.response.getA2AResponse().getBody().getPaymentPurposes());
                    MoneyTransferFragment fragment = this.fragment;
                    List<BankNameIPS> bankList = success.response.getA2AResponse().getBody().getBankList();
                    fragment.bankNames = bankList;
                    Spinner spinner = (Spinner) fragment._$_findCachedViewById(ResourceIds.mPaymentPurpose_purposeSpinner);
                    Context context = this.fragment.requireContext();
                    Iterable purposes = this.fragment.paymentPurposes;
                    // Capacity is the purposes' size when they form a Collection, otherwise 10.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(purposes, 10));
                    for (PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose purpose : (Iterable<PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose>) purposes) {
                        // Labels follow the order of fragment.paymentPurposes, so a spinner
                        // position indexes that list directly, which the item-selected listener
                        // relies on.
                        list.add(ViewUtils.dualLanguageString(String.valueOf(purpose != null ? purpose.getEDesc() : null),
                                purpose != null ? purpose.getADesc() : null));
                    }
                    spinner.setAdapter(new ArrayAdapter(context, R.layout.item_spinner, R.id.mSpinnerTextView, list));
                } else {
                    View title = this.fragment._$_findCachedViewById(ResourceIds.PaymentPurposeTitleCompatTextView);
                    title.setVisibility(View.GONE);
                    View spinner = this.fragment._$_findCachedViewById(ResourceIds.mPaymentPurpose_purposeSpinner);
                    spinner.setVisibility(View.GONE);
                }
            } else if (pages instanceof PurposesResult.PurposesFailure) {
                // Results that are neither success nor failure get only the progress update above.
                this.fragment.mapPayError(new RetryClickListener(this), ((PurposesResult.PurposesFailure) pages).throwable);
            }
        }
    }

    public PaymentPurposeObserver(MoneyTransferFragment fragment) {
        this.fragment = fragment;
    }
}
