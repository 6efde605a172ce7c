/*
 * Handles account-loading results for the request-money screen. The progress indicator follows the
 * empty state. A successful, non-empty result fills the account and transfer-type spinners and
 * then starts loading beneficiaries. A missing or empty list hides the source-account section, and
 * a failure shows an error whose retry reloads the accounts. The account list is stored on the
 * shared account view model, its first entry becomes the session profile's selected account, and
 * the account spinner is built from that same stored list.
 */
package app.requestmoney.navigation;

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
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.a2a.madfooatcom.login.model.CustProfile;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SessionHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AccountObserver implements Observer<AccountResult> {
    public final RequestMoneyFragment fragment;

    @Override
    public void onChanged(AccountResult accountResult) {
        // A null result is ignored, so the progress state is left as it was.
        if (accountResult != null) {
            // Progress is shown only while the result equals the Empty singleton; a Success or
            // Failure hides it.
            fragment.showProgress(Intrinsics.areEqual(accountResult, AccountResult.Empty.INSTANCE));
            if (accountResult instanceof AccountResult.Success) {
                AccountResult.Success success = (AccountResult.Success) accountResult;
                CustomerAccountResponse response = success.getResponse();
                CustomerAccountResponse.A2AResponse.Body body;
                Collection accounts;
                // A missing response or a missing body gives null accounts, which leads to the
                // hide branch below.
                if (response != null && (body = response.getA2AResponse().getBody()) != null) {
                    accounts = body.getAccounts();
                } else {
                    accounts = null;
                }
                // A null list and an empty list both hide the from-account section; the non-empty
                // check also protects the get(0) call below.
                if (accounts != null && !accounts.isEmpty()) {
                    AccountViewModel accountViewModel = RequestMoneyFragment.getAccountViewModel(fragment);
                    CustomerAccountResponse response2 = success.getResponse();
                    CustomerAccountResponse.A2AResponse.Body body2;
                    List accountList;
                    // Falls back to an empty list at any null step, so the view model field is
                    // never assigned null.
                    if (response2 == null || (body2 = response2.getA2AResponse().getBody()) == null || (accountList = body2.getAccounts()) == null) {
                        accountList = EmptyList.INSTANCE;
                    }
                    accountViewModel.accounts = accountList;
                    SessionHolder holder = SessionHolder.INSTANCE;
                    CustProfile custProfile = SessionHolder.session.custProfile;
                    // The first account becomes the default selection only when the session has a
                    // customer profile; with no profile this step is skipped without notice.
                    if (custProfile != null) {
                        custProfile.setAccountSelect(RequestMoneyFragment.getAccountViewModel(fragment).accounts.get(0));
                    }
                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) fragment._$_findCachedViewById(ResourceIds.mAccountAppCompatSpinner);
                    RequestMoneyFragment requestMoneyFragment = fragment;
                    Context context = requestMoneyFragment.requireContext();
                    AccountViewModel viewModelAccount = RequestMoneyFragment.getAccountViewModel(requestMoneyFragment);
                    List accountItems = viewModelAccount.accounts;
                    // The adapter is built on the view model's list, so the spinner shows the
                    // accounts in the order the response gave them.
                    appCompatSpinner.setAdapter(new ArrayAdapter(context, R.layout.item_spinner, R.id.mSpinnerTextView, accountItems));
                    Spinner spinner = (Spinner) fragment._$_findCachedViewById(ResourceIds.mTypeSpinner);
                    RequestMoneyFragment requestMoneyFragment2 = fragment;
                    Context context2 = requestMoneyFragment2.requireContext();
                    Iterable transferTypes = requestMoneyFragment2.transferTypes;
                    // Sizes the label list to the number of transfer types, or to 10 when the
                    // iterable isn't a Collection; each type adds its value field, in iteration
                    // order.
                    int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(transferTypes, 10);
                    ArrayList typeValues = new ArrayList<>(size);
                    for (BeneficiaryType type : (Iterable<BeneficiaryType>) transferTypes) {
                        typeValues.add(type.value);
                    }
                    spinner.setAdapter(new ArrayAdapter(context2, R.layout.item_spinner, R.id.mSpinnerTextView, typeValues));
                    Spinner spinner2 = (Spinner) fragment._$_findCachedViewById(ResourceIds.mTypeSpinner);
                    Integer num = RequestMoneyFragment.getSendMoneyViewModel(fragment).selectedPurposeIndex.getValue();
                    // Sets the type spinner to the send-money view model's selectedPurposeIndex,
                    // or to position 0 when that value is null.
                    spinner2.setSelection((num == null ? Integer.valueOf(0) : num).intValue());
                    // beneficiaries are only loaded when a profile is available
                    SessionHolder holder2 = SessionHolder.INSTANCE;
                    // Returns early only when both the current profile and the backup profile are
                    // null; either one is enough to go on.
                    if (SessionHolder.session.custProfile == null) {
                        SessionHolder holder3 = SessionHolder.INSTANCE;
                        if (SessionHolder.session.getBackupProfile() == null) {
                            return;
                        }
                    }
                    // This is the same load that BeneficiariesObserver triggers again when a retry
                    // follows a failure.
                    RequestMoneyFragment.getBeneficiaryViewModel(fragment).loadBeneficiaries();
                } else {
                    View view = fragment._$_findCachedViewById(ResourceIds.fromAccountInclude);
                    // Visibility 8 is GONE, so the section takes no layout space, not just hidden.
                    view.setVisibility(8);
                }
            } else if (accountResult instanceof AccountResult.Failure) {
                // The retry runs RequestClickListener, which reloads accounts through the same
                // fragment.
                fragment.mapPayError(new RequestClickListener(this), ((AccountResult.Failure) accountResult).getThrowable());
            }
        }
    }

    public AccountObserver(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }
}
