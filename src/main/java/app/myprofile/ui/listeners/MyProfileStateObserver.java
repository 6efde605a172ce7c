/*
 * Observes account-list load results for the profile screen and applies each one to the view
 * model, the session and the views. A Success stores the returned accounts on the account view
 * model, fills the secondary-account value from the second account and copies the list onto the
 * session's customer profile. When the response held any accounts it also selects the first,
 * restores the list's scroll position and starts loading that account's aliases. A Failure hands
 * the error to the fragment with a reload listener, and the Empty state drives the progress
 * indicator.
 */
package app.myprofile.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.account.dto.CustomerAccountResponse;
import app.account.state.AccountResults;
import app.account.viewmodel2.AccountViewModel;

import com.a2a.madfooatcom.account.model.Account;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

import unnamed.SessionHolder;

public final class MyProfileStateObserver<T> implements Observer {

    public final MyProfileFragment fragment;
    public final View view;

    public MyProfileStateObserver(MyProfileFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onChanged(Object state) {
        // A non-null value that is not an AccountResult fails this cast. A null state is ignored
        // entirely.
        AccountResults.AccountResult accountState = (AccountResults.AccountResult) state;
        if (accountState != null) {
            // Progress shows only for the Empty state; Success and Failure both hide it.
            this.fragment.showProgress(Intrinsics.areEqual(accountState, AccountResults.AccountResult.Empty.INSTANCE));
            if (accountState instanceof AccountResults.AccountResult.Success) {
                AccountViewModel viewModelAccount4 = MyProfileFragment.getAccountViewModel(this.fragment);
                AccountResults.AccountResult.Success success = (AccountResults.AccountResult.Success) accountState;
                CustomerAccountResponse.A2AResponse customerResponse = success.getResponse().getA2AResponse();
                CustomerAccountResponse.A2AResponse.Body responseBody;
                List accounts;
                // A response missing its A2AResponse, body or account list leaves an empty list,
                // so the size check below never meets null.
                if (customerResponse == null || (responseBody = customerResponse.getBody()) == null || (accounts = responseBody.getAccounts()) == null) {
                    accounts = EmptyList.INSTANCE;
                }
                viewModelAccount4.accounts = accounts;

                MyProfileFragment profileFragment = this.fragment;
                View view = this.view;
                // Reads the fragment's viewModelAccount field directly rather than through
                // getAccountViewModel; if that field is not yet set, the Kotlin runtime throws
                // UninitializedPropertyAccessException.
                AccountViewModel viewModelAccount5 = profileFragment.viewModelAccount;
                if (viewModelAccount5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelAccount");
                    throw null;
                }

                // With two or more accounts the secondary label and value are made visible and the
                // value shows the second account's alias; with zero or one only the value text is
                // set to "-", and both views keep their current visibility.
                if (viewModelAccount5.accounts.size() > 1) {
                    AppCompatTextView t = view.findViewById(ResourceIds.secondary_account_number);
                    Intrinsics.checkExpressionValueIsNotNull(t, "view.secondary_account_number");
                    ViewUtils.setVisible(t, true);

                    t = view.findViewById(ResourceIds.secondary_account_number_value);
                    Intrinsics.checkExpressionValueIsNotNull(t, "view.secondary_account_number_value");
                    ViewUtils.setVisible(t, true);

                    TextView t1 = (AppCompatTextView) view.findViewById(ResourceIds.secondary_account_number_value);
                    Intrinsics.checkExpressionValueIsNotNull(t1, "view.secondary_account_number_value");
                    AccountViewModel viewModelAccount2 = profileFragment.viewModelAccount;
                    if (viewModelAccount2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelAccount");
                        throw null;
                    }
                    Account account2 = viewModelAccount2.accounts.get(1);
                    // Index 1 is in range because of the size check above; a null entry there
                    // clears the text.
                    t1.setText(account2 != null ? account2.aliasValue : null);
                } else {
                    TextView viewById = view.findViewById(ResourceIds.secondary_account_number_value);
                    Intrinsics.checkExpressionValueIsNotNull(viewById, "view.secondary_account_number_value");
                    viewById.setText("-");
                }

                SessionHolder sessionHolder = SessionHolder.INSTANCE;
                // The session's customer profile gets the same list; without a profile this step
                // is skipped.
                CustProfile custProfile = SessionHolder.session.custProfile;
                if (custProfile != null) {
                    custProfile.setAccounts(MyProfileFragment.getAccountViewModel(this.fragment).accounts);
                }

                CustomerAccountResponse.A2AResponse customerResponse2 = success.getResponse().getA2AResponse();
                CustomerAccountResponse.A2AResponse.Body responseBody2;
                Collection loadedAccounts;
                if (customerResponse2 != null && (responseBody2 = customerResponse2.getBody()) != null) {
                    loadedAccounts = responseBody2.getAccounts();
                } else {
                    loadedAccounts = null;
                }

                // Runs only when the response itself held at least one account; the list is then
                // read from the response again and stored before get(0) uses it.
                if (loadedAccounts != null && !loadedAccounts.isEmpty()) {
                    AccountViewModel viewModelAccount2 = MyProfileFragment.getAccountViewModel(this.fragment);
                    CustomerAccountResponse.A2AResponse customerResponse3 = success.getResponse().getA2AResponse();
                    CustomerAccountResponse.A2AResponse.Body responseBody3;
                    List accounts3;
                    if (customerResponse3 == null || (responseBody3 = customerResponse3.getBody()) == null || (accounts3 = responseBody3.getAccounts()) == null) {
                        accounts3 = EmptyList.INSTANCE;
                    }
                    viewModelAccount2.accounts = accounts3;

                    SessionHolder sessionHolder2 = SessionHolder.INSTANCE;
                    CustProfile custProfile2 = SessionHolder.session.custProfile;
                    if (custProfile2 != null) {
                        custProfile2.setAccountSelect(MyProfileFragment.getAccountViewModel(this.fragment).accounts.get(0));
                    }

                    // Restores the list position saved in accountCount; without a saved value the
                    // list is left where it is.
                    if (MyProfileFragment.getAccountViewModel(this.fragment).accountCount.getValue() != null) {
                        RecyclerView rvAccounts = (RecyclerView) this.view.findViewById(ResourceIds.rvAccounts);
                        Integer position = MyProfileFragment.getAccountViewModel(this.fragment).accountCount.getValue();
                        rvAccounts.scrollToPosition(position == null ? 0 : position);
                    }

                    AccountViewModel viewModelAccount3 = MyProfileFragment.getAccountViewModel(this.fragment);
                    Account account = MyProfileFragment.getAccountViewModel(this.fragment).accounts.get(0);
                    // Alias loading follows the first account, the same one just placed on the
                    // session profile as the selected account.
                    viewModelAccount3.loadAliases(String.valueOf(account != null ? account.accRecordId : null), 1);
                }
            } else if (accountState instanceof AccountResults.AccountResult.Failure) {
                AccountResults.AccountResult.Failure failure = (AccountResults.AccountResult.Failure) accountState;
                // The reload listener gives the error handling a retry action that fetches the
                // accounts again.
                this.fragment.mapPayError(new MyProfileActionListener(this), failure.getThrowable());
            }

        }
    }
}
