/*
 * Each LookUpResult the fragment observes passes through onChanged: Loading shows the progress
 * bar, Success stores the two look-up lists in TransactionHistoryViewModel's LiveData and binds
 * them to spinners found in the given view, and Failure hands a retry to the fragment's error
 * handling.
 */
package app.history.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.requesthistory.ui.FilterRequestTransactionsFragment;

import java.util.List;

import app.account.viewmodel2.AccountViewModel;
import app.api.validation.LookUpSpinnerResponse;
import app.history.mapper.TransactionResults.LookUpResult;
import app.lookup.spinner.TransactionHistoryViewModel;

/**
 * Fills the request filter's spinners from the RTPDir and RTPStatus look-ups (directions on the
 * type spinner, statuses on the status spinner), then loads the accounts; a failure offers to ask
 * again.
 */
public final class FilterStateObserver implements Observer<LookUpResult> {
    public final FilterRequestTransactionsFragment fragment;
    public final View view;

    public FilterStateObserver(FilterRequestTransactionsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(LookUpResult result) {
        // The progress shows only for Loading, so Success and Failure both hide it.
        fragment.showProgress(result == LookUpResult.Loading.INSTANCE);
        // The fragment's own view models: the provider hands back the instances it created.
        TransactionHistoryViewModel viewModel = new ViewModelProvider(fragment).get(TransactionHistoryViewModel.class);
        if (result instanceof LookUpResult.Success) {
            // A null response or body gives null lists, which fill turns into empty spinners
            // instead of failing.
            LookUpSpinnerResponse.Response response = ((LookUpResult.Success) result).getResponse().getResponse();
            LookUpSpinnerResponse.Response.Body body = response != null ? response.getBody() : null;
            viewModel.getBranchLookUps().setValue(body != null ? body.getRtpDir() : null);
            viewModel.getAccountLookUps().setValue(body != null ? body.getRtpStatus() : null);
            // setValue is synchronous, so getValue here returns the list just stored: RtpDir for
            // the type spinner, RtpStatus for the status spinner.
            fill(R.id.mTransactionTypeAppCompatSpinner, viewModel.getBranchLookUps().getValue());
            fill(R.id.mStatusAppCompatSpinner, viewModel.getAccountLookUps().getValue());
            // Accounts are loaded only after a successful look-up, once both spinners are filled.
            new ViewModelProvider(fragment).get(AccountViewModel.class).loadAccounts();
        } else if (result instanceof LookUpResult.Failure) {
            // The retry asks again for both look-up keys in one comma-separated string.
            fragment.mapPayError(v -> viewModel.fetchLookUp("RTPStatus,RTPDir"),
                    ((LookUpResult.Failure) result).getThrowable());
        }
    }

    private void fill(int spinnerId, List<BaseLookup> lookups) {
        // ArrayAdapter shows each BaseLookup's toString in mSpinnerTextView; the same item layout
        // serves the closed spinner and its drop-down.
        ArrayAdapter<BaseLookup> adapter = new ArrayAdapter<>(fragment.requireContext(), R.layout.item_spinner,
                R.id.mSpinnerTextView, lookups != null ? lookups : java.util.Collections.emptyList());
        adapter.setDropDownViewResource(R.layout.item_spinner);
        ((Spinner) view.findViewById(spinnerId)).setAdapter(adapter);
    }
}
