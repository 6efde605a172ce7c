/*
 * Keeps the tab strip and fragment layout in step with an emitted tab index. Index 0 selects the
 * first tab and switches to the amount-only layout. Index 1 selects the second tab and switches to
 * the beneficiary layout. Null and any other value change nothing.
 */
package app.requestmoney.navigation;

import android.view.View;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.google.android.material.tabs.TabLayout;

import app.ResourceIds;

public final class TabSelectObserver implements Observer<Integer> {

    public final RequestMoneyFragment fragment;
    public final View view;

    public TabSelectObserver(RequestMoneyFragment fragment, View view) {
        super();
        this.fragment = fragment;
        this.view = view;
    }
    @Override
    public void onChanged(Integer it) {
        // The tab is looked up in the view passed at construction. A missing tab skips select but
        // the layout still switches.
        if (it == null || !it.equals(0)) {
            if (it != null && it.equals(1)) {
                TabLayout.Tab tab = ((TabLayout) view.findViewById(ResourceIds.mTabLayout)).getTabAt(it);
                if (tab != null) {
                    tab.select();
                }
                RequestMoneyFragment.setBeneficiaryLayout(fragment);
            }
        } else {
            TabLayout.Tab tab = ((TabLayout) view.findViewById(ResourceIds.mTabLayout)).getTabAt(it);
            if (tab != null) {
                tab.select();
            }
            RequestMoneyFragment.setAmountOnlyLayout(fragment);
        }
    }
}
