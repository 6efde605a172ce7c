/*
 * Reacts to account-loading results for RequestOTPATMCashInFragment. The progress indicator shows
 * while the result is the Empty state. A success with accounts stores the list in the fragment's
 * account view model, records the first account in the session profile, fills the account spinner
 * and shows that account's balance. A success without accounts hides the source-account section
 * instead. A failure hands the error to the fragment together with a listener that reloads
 * accounts when clicked.
 */
package app.cashin.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.account.state.AccountResults;
import app.account.viewmodel2.AccountSelectedListener;
import app.account.viewmodel2.AccountViewModel;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.account.model.Account;
import com.a2a.madfooatcom.cashIn.RequestOTPATMCashInFragment;
import com.a2a.madfooatcom.login.model.CustProfile;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

import unnamed.SessionHolder;

public final class AccountObserver implements Observer<AccountResults.AccountResult> {

    public final RequestOTPATMCashInFragment fragment;

    public final View view;

    public AccountObserver(RequestOTPATMCashInFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(AccountResults.AccountResult result) {
        // A null result is ignored entirely, so the progress state is left as it was.
        if (result != null) {

            // Only the Empty state passes true; Success, Failure and any other result pass false.
            this.fragment.showProgress(Intrinsics.areEqual(result, AccountResults.AccountResult.Empty.INSTANCE));

            if (result instanceof AccountResults.AccountResult.Success) {
                AccountResults.AccountResult.Success response = (AccountResults.AccountResult.Success) result;
                // A null A2AResponse, a null body, a null account list or an empty list all count
                // as having no accounts.
                if (response.getResponse().getA2AResponse() == null || response.getResponse().getA2AResponse().getBody() == null
                        || response.getResponse().getA2AResponse().getBody().getAccounts() == null
                        || response.getResponse().getA2AResponse().getBody().getAccounts().isEmpty()) {
                    // No accounts: hide the source account section
                    this.view.findViewById(ResourceIds.fromAccountInclude).setVisibility(View.GONE);
                } else {
                    List<Account> accounts = null;
                    if (response.getResponse().getA2AResponse() != null && response.getResponse().getA2AResponse().getBody() != null) {
                        accounts = response.getResponse().getA2AResponse().getBody().getAccounts();
                    }
                    if (accounts == null) {
                        accounts = (List) EmptyList.INSTANCE;
                    }
                    // This view model list is the shared source for the profile preselection, the
                    // spinner adapter, the balance shown here and the index lookups in
                    // AvailableBalanceObserver.
                    RequestOTPATMCashInFragment.getViewModelAccount(this.fragment).accounts = accounts;

                    // The first account is recorded as the selected one, but only when a customer
                    // profile is present in the session.
                    CustProfile profileHolder = SessionHolder.profileStore.custProfile;
                    if (profileHolder  != null) {
                        profileHolder.setAccountSelect(kotlin.collections.CollectionsKt.firstOrNull(RequestOTPATMCashInFragment.getViewModelAccount(this.fragment).accounts));
                    }
                    // ArrayAdapter fills mSpinnerTextView in each item_spinner row with the
                    // account's toString text, in list order.
                    ArrayAdapter<Account> arrayAdapter =  new ArrayAdapter(this.fragment.requireContext(), R.layout.item_spinner, R.id.mSpinnerTextView, RequestOTPATMCashInFragment.getViewModelAccount(this.fragment).accounts);

                    ((AppCompatSpinner) this.view.findViewById(ResourceIds.mAccountAppCompatSpinner)).setAdapter(arrayAdapter);
                    AppCompatSpinner viewById = (AppCompatSpinner) this.view.findViewById(ResourceIds.mAccountAppCompatSpinner);
                    AccountViewModel accountViewModel  = RequestOTPATMCashInFragment.getViewModelAccount(this.fragment);
                    // Selections on the spinner go to an AccountSelectedListener built on the same
                    // view model that holds the list.
                    viewById.setOnItemSelectedListener(new AccountSelectedListener(accountViewModel));

                    // Show the balance of the preselected account, or nothing when it has none
                    AppCompatTextView balanceView =    (AppCompatTextView) this.view.findViewById(ResourceIds.mAvailableBalanceValue);
                    // This is the same first element that was set on the profile. For example,
                    // with accounts [A with balance "100", B], the label shows "100".
                    Account accountTwo = kotlin.collections.CollectionsKt.firstOrNull(RequestOTPATMCashInFragment.getViewModelAccount(this.fragment).accounts);
                    String balance;
                    if (accountTwo == null || (balance = accountTwo.getBalance()) == null) {
                        balance = "";
                    }
                    ViewUtils.setAmountText(balanceView, balance);

                }
            } else if (result instanceof AccountResults.AccountResult.Failure) {
                // The listener passed along is a RequestOtpClickListener, whose click calls
                // loadAccounts on the account view model.
                this.fragment.mapPayError(new RequestOtpClickListener(this), ((AccountResults.AccountResult.Failure) result).getThrowable());
            }
        }
    }

}
