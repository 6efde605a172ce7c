/*
 * Reacts to each LookUpResult for the transaction-type lookup. Loading shows the progress
 * indicator, and any other state hides it. Success stores the returned service types in the view
 * model's branchLookUps, starts loading accounts, preselects the first type's code in searchText
 * and fills the type spinner from the stored list. Failure passes the error to the fragment
 * together with a retry listener.
 */
package app.transaction.ui;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.api.validation.LookUpSpinnerResponse;
import app.common.live.SingleLiveEvent;
import app.history.mapper.TransactionResults.LookUpResult;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.transaction.ui.FilterTransactionsFragment;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * responds to transaction look up types
 */
public final class FilterLookupObserver<T> implements Observer {
    public final FilterTransactionsFragment fragment;
    public final View view;

    public FilterLookupObserver(FilterTransactionsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(Object o) {
        LookUpResult result = (LookUpResult) o;
        // areEqual compares against the Loading singleton, so Success, Failure and any other state
        // all pass false and clear the progress.
        this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(result, LookUpResult.Loading.INSTANCE));
        if (result instanceof LookUpResult.Success) {
            SingleLiveEvent<List<BaseLookup>> lookups = FilterTransactionsFragment.getViewModel(this.fragment).getBranchLookUps();
            LookUpSpinnerResponse.Response response = ((LookUpResult.Success) result).getResponse().getResponse();
            String code = null;
            LookUpSpinnerResponse.Response.Body body;
            List<BaseLookup> srvTypes;
            // A null response or body leaves srvTypes null, and storing null clears any earlier
            // list instead of keeping it.
            if (response != null && (body = response.getBody()) != null) {
                srvTypes = body.getSrvType();
            } else {
                srvTypes = null;
            }
            lookups.setValue(srvTypes);
            FilterTransactionsFragment.getAccountViewModel(this.fragment).loadAccounts();
            List currentLookups = FilterTransactionsFragment.getViewModel(this.fragment).getBranchLookUps().getValue();
            // searchText is set only when the list has entries; an empty or null list leaves the
            // previous code in place.
            if (currentLookups != null && !currentLookups.isEmpty()) {
                SingleLiveEvent<String> selectedCode = FilterTransactionsFragment.getViewModel(this.fragment).getSearchText();
                List<BaseLookup> lookupList = FilterTransactionsFragment.getViewModel(this.fragment).getBranchLookUps().getValue();
                if (lookupList != null) {
                    BaseLookup first = kotlin.collections.CollectionsKt.firstOrNull(lookupList);
                    if (first != null) {
                        code = first.getCode();
                    }
                }
                // code stays null when the first entry is null, so in that case searchText is set
                // to null.
                selectedCode.setValue(code);
            }

            Context context = this.fragment.requireContext();
            List spinnerItems = FilterTransactionsFragment.getViewModel(this.fragment).getBranchLookUps().getValue();
            // With no stored list the adapter gets an empty list, so the spinner shows no items
            // instead of failing.
            if (spinnerItems == null) {
                spinnerItems = EmptyList.INSTANCE;
            }

            // item_spinner is used for both the row and the drop-down, and each item's toString()
            // text is placed into mSpinnerTextView.
            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_spinner,
                    R.id.mSpinnerTextView, spinnerItems);
            adapter.setDropDownViewResource(R.layout.item_spinner);
            Spinner spinner = (Spinner) this.view.findViewById(
                    ResourceIds.mTransactionTypeAppCompatSpinner);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(spinner, "view.mTransactionTypeAppCompatSpinner");
            spinner.setAdapter(adapter);
        } else if (result instanceof LookUpResult.Failure) {
            // The retry listener re-requests the "SRVTYPE" lookup when it is clicked.
            this.fragment.mapPayError(new FilterTypeClickListener(this),
                    ((LookUpResult.Failure) result).getThrowable());

        }
    }
}
