/*
 * Keeps the session profile's selected account in step with the account card pager. Each page
 * selection takes the account at the same index in the fragment's account view model and stores it
 * on the current customer profile.
 */
package app.cashout.navigation;

import androidx.viewpager2.widget.ViewPager2;

import com.a2a.madfooatcom.cashOut.ui.CashOutFragment;
import com.a2a.madfooatcom.login.model.CustProfile;

import unnamed.SessionHolder;

public final class AccountPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CashOutFragment fragment;

    @Override
    public void onPageSelected(int n) {
        super.onPageSelected(n);
        final SessionHolder empty = SessionHolder.EMPTY;
        final CustProfile current = SessionHolder.profileStore.custProfile;
        if (current != null) {
            // Page n lines up with accounts[n] because CashOutStateObserver builds one page per
            // entry of this same list.
            current.setAccountSelect(CashOutFragment.getAccountViewModel(this.fragment).accounts.get(n));
        }
    }

    public AccountPageChangeCallback(CashOutFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
