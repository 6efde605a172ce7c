/*
 * Reacts to account-loading states on the money transfer screen: it toggles the progress
 * indicator, and on success stores the accounts in the account view model, selects the first one
 * on the signed-in profile and fills the account and type spinners. Beneficiaries are requested
 * last, after the spinners are set, and only when a customer or merchant profile exists, so
 * beneficiary loading follows account loading. An empty or missing account list hides the
 * from-account section instead, and a failure shows an error whose retry reloads the accounts
 * through SendClickListener.
 */
package app.moneytransfer.directions;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.account.dto.CustomerAccountResponse;
import app.account.state.AccountResults.AccountResult;
import app.account.viewmodel2.AccountViewModel;
import app.beneficiary.model.BeneficiaryType;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;
import com.a2a.madfooatcom.login.model.CustProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.SessionHolder;

public final class AccountsObserver<T> implements Observer {
    public final MoneyTransferFragment fragment;

    public AccountsObserver(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        AccountResult accountResult = (AccountResult) o;
        // A null state is ignored entirely, leaving the progress indicator and views as they were.
        if (accountResult != null) {
            // The progress indicator is shown only for the Empty state; Success and Failure both
            // hide it.
            this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(accountResult, AccountResult.Empty.INSTANCE));
            if (accountResult instanceof AccountResult.Success) {
                AccountResult.Success success = (AccountResult.Success) accountResult;
                CustomerAccountResponse customerAccountResponse = success.getResponse();
                CustomerAccountResponse.A2AResponse.Body body;
                Collection accounts;
                // A missing response or body leaves accounts null, which the check below treats
                // the same as an empty list.
                if (customerAccountResponse != null && (body = customerAccountResponse.getA2AResponse().getBody()) != null) {
                    accounts = body.getAccounts();
                } else {
                    accounts = null;
                }
                // From here on the list holds at least one account, so the get(0) below has an
                // element to read.
                if (accounts != null && !accounts.isEmpty()) {
                    AccountViewModel accountViewModel = MoneyTransferFragment.getAccountViewModel(this.fragment);
                    CustomerAccountResponse customerAccountResponse2 = success.getResponse();
                    CustomerAccountResponse.A2AResponse.Body body2;
                    List accountList;
                    // The response is read a second time; the EmptyList fallback covers any null
                    // step in the chain, though the check above has already seen a list.
                    if (customerAccountResponse2 == null || (body2 = customerAccountResponse2.getA2AResponse().getBody()) == null || (accountList = body2.getAccounts()) == null) {
                        accountList = EmptyList.INSTANCE;
                    }
                    // The view model keeps this list, and the spinner adapter below is built from
                    // that same field.
                    accountViewModel.accounts = accountList;
                    // The first account becomes the selected one of the signed-in profile
                    CustProfile profile = SessionHolder.session.custProfile;
                    if (profile != null) {
                        profile.setAccountSelect(MoneyTransferFragment.getAccountViewModel(this.fragment).accounts.get(0));
                    }
                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.fragment._$_findCachedViewById(ResourceIds.mAccountAppCompatSpinner);
                    MoneyTransferFragment moneyTransferFragment = this.fragment;
                    Context requireContext = moneyTransferFragment.requireContext();
                    AccountViewModel accountViewModel2 = moneyTransferFragment.accountViewModel;
                    // ArrayAdapter shows each account through its toString in the item_spinner
                    // layout's mSpinnerTextView.
                    appCompatSpinner.setAdapter(new ArrayAdapter(requireContext, R.layout.item_spinner, R.id.mSpinnerTextView, accountViewModel2.accounts));
                    Spinner spinner = (Spinner) this.fragment._$_findCachedViewById(ResourceIds.mTypeSpinner);
                    MoneyTransferFragment moneyTransferFragment2 = this.fragment;
                    Context requireContext2 = moneyTransferFragment2.requireContext();
                    Iterable iterable = moneyTransferFragment2.purposeItems;
                    // Presizes the list to purposeItems' size when it is a Collection, otherwise
                    // to 10.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    // Each purpose is shown in the type spinner by its value field, in
                    // purposeItems order.
                    for (BeneficiaryType beneficiaryType : (Iterable<BeneficiaryType>) iterable) {
                        arrayList.add(beneficiaryType.value);
                    }
                    spinner.setAdapter(new ArrayAdapter(requireContext2, R.layout.item_spinner, R.id.mSpinnerTextView, arrayList));
                    Spinner spinner2 = (Spinner) this.fragment._$_findCachedViewById(ResourceIds.mTypeSpinner);
                    Integer value = MoneyTransferFragment.getSendMoneyViewModel(this.fragment).selectedPurposeIndex.getValue();
                    // Restores the previously chosen purpose; when selectedPurposeIndex has no
                    // value yet, the first entry (index 0) is selected.
                    spinner2.setSelection(value != null ? value.intValue() : 0);
                    // Beneficiaries are loaded only when some profile is present
                    if (SessionHolder.session.custProfile == null && SessionHolder.session.merchantCustProfile == null) {
                        return;
                    }
                    MoneyTransferFragment.getBeneficiaryViewModel(this.fragment).loadBeneficiaries();
                } else {
                    View view = this.fragment._$_findCachedViewById(ResourceIds.fromAccountInclude);
                    // 8 is View.GONE, so the section also stops taking up layout space.
                    view.setVisibility(8);
                }
            } else if (accountResult instanceof AccountResult.Failure) {
                // The retry action given to the error display calls loadAccounts again.
                this.fragment.mapPayError(new SendClickListener(this), ((AccountResult.Failure) accountResult).getThrowable());
            }
        }
    }
}
