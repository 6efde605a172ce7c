/*
 * Reacts to each account-load result for the cash-out screen. Every result turns the fragment's
 * progress indicator on or off, and it is on only for the Empty state. A Success publishes the
 * returned account list to the account view model and to the session profile, then fills the card
 * pager with one AccountFragment page per account and wires up the page indicator. A Failure
 * passes the error to the fragment together with a listener that reloads the accounts.
 */
package app.cashout.navigation;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.account.dto.CustomerAccountResponse;
import app.account.state.AccountResults.AccountResult;
import app.account.viewmodel2.AccountViewModel;
import app.dashboard.adapter.FragmentListAdapter;

import com.a2a.madfooatcom.account.model.Account;
import com.a2a.madfooatcom.cashOut.ui.CashOutFragment;
import com.a2a.madfooatcom.dashboard.ui.AccountFragment;
import com.a2a.madfooatcom.login.model.CustProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import me.relex.circleindicator.CircleIndicator3;

import unnamed.SessionHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CashOutStateObserver implements Observer<Object> {
    public final CashOutFragment fragment;
    public final View view;

    @Override
    public void onChanged(Object o) {
        // Unchecked cast: a value that is not an AccountResult throws ClassCastException, and a
        // null result is ignored.
        final AccountResult result = (AccountResult) o;
        if (result != null) {
            // Progress shows only for AccountResult.Empty; both Success and Failure hide it.
            this.fragment.showProgress(Intrinsics.areEqual(result, AccountResult.Empty.INSTANCE));
            if (result instanceof AccountResult.Success) {
                final ViewPager2 viewPager2 = (ViewPager2) this.view.findViewById(ResourceIds.mCardsViewPager2);
                Intrinsics.checkExpressionValueIsNotNull(viewPager2, "view.mCardsViewPager2");
                // 0 is View.VISIBLE, so the pager is shown on every success, even when no pages
                // are built below.
                viewPager2.setVisibility(0);
                AccountViewModel accountViewModel = CashOutFragment.getAccountViewModel(this.fragment);
                final AccountResult.Success success = (AccountResult.Success) result;
                CustomerAccountResponse.A2AResponse accountsResponse = success.getResponse().getA2AResponse();
                CustomerAccountResponse.A2AResponse.Body body;
                List accounts;
                // missing response, body or account list falls back to an empty list
                if (accountsResponse == null || (body = accountsResponse.getBody()) == null
                        || (accounts = body.getAccounts()) == null) {
                    accounts = EmptyList.INSTANCE;
                }
                // This list becomes the source of page indices, and AccountPageChangeCallback uses
                // it to pick the selected account.
                accountViewModel.accounts = accounts;
                final SessionHolder empty = SessionHolder.EMPTY;
                final CustProfile current = SessionHolder.profileStore.custProfile;
                if (current != null) {
                    current.setAccounts(CashOutFragment.getAccountViewModel(this.fragment).accounts);
                }
                Collection savedAccounts = CashOutFragment.getAccountViewModel(this.fragment).accounts;
                // With no accounts, the pager keeps whatever adapter it had and the indicator is
                // left untouched.
                if (savedAccounts != null && !savedAccounts.isEmpty()) {
                    final ArrayList list4 = new ArrayList<>();
                    for (Account account : CashOutFragment.getAccountViewModel(this.fragment).accounts) {
                        if (account == null) {
                            // placeholder account built with all default values
                            account = new Account();
                        }
                        // A null entry still gets a page, so page n stays aligned with account n
                        // in the list.
                        list4.add(AccountFragment.newInstance(account));
                    }
                    final ViewPager2 viewPager3 = (ViewPager2) this.view.findViewById(ResourceIds.mCardsViewPager2);
                    Intrinsics.checkExpressionValueIsNotNull(viewPager3, "view.mCardsViewPager2");
                    viewPager3.setAdapter(new FragmentListAdapter(this.fragment, list4));
                    final CircleIndicator3 circleIndicator3 = (CircleIndicator3) this.view.findViewById(ResourceIds.indicator);
                    Intrinsics.checkExpressionValueIsNotNull(circleIndicator3, "view.indicator");
                    int n2;
                    // 8 is View.GONE. One account hides the dots, while three accounts show them.
                    if (list4.size() <= 1) {
                        n2 = 8;
                    }
                    else {
                        n2 = 0;
                    }
                    circleIndicator3.setVisibility(n2);
                    ((CircleIndicator3) this.view.findViewById(ResourceIds.indicator)).setViewPager((ViewPager2)this.view.findViewById(ResourceIds.mCardsViewPager2));
                }
            }
            else if (result instanceof AccountResult.Failure) {
                // When clicked, the listener passed here calls loadAccounts on the same account
                // view model.
                this.fragment.mapPayError(new OpenCashOutClickListener(this), ((AccountResult.Failure)result).getThrowable());
            }
        }
    }

    public CashOutStateObserver(CashOutFragment cashOutFragment, View view) {
        this.fragment = cashOutFragment;
        this.view = view;
    }
}
