/*
 * Keeps the send-money view model's selected type index in step with the tab bar and switches the
 * form layout. Tab 0 shows the amount-only layout, and any other tab shows the beneficiary layout.
 */
package app.requestmoney.navigation;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final RequestMoneyFragment fragment;

    /**
     * Reselecting or leaving a tab does nothing; only a new selection changes state.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public TabSelectionListener(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The index is stored before the layout is switched.
        RequestMoneyFragment.getSendMoneyViewModel(fragment).selectedTypeIndex.setValue(tab.getPosition());
        if (tab.getPosition() != 0) {
            RequestMoneyFragment.setBeneficiaryLayout(fragment);
        } else {
            RequestMoneyFragment.setAmountOnlyLayout(fragment);
        }
    }
}
