/*
 * Checked-change handler that shows the existing-beneficiary views when checked and the
 * new-beneficiary views when unchecked, then records the choice in selectedTypeIndex.
 */
package app.moneytransfer.directions;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

public final class ToggleStateListener implements CompoundButton.OnCheckedChangeListener {
    public final MoneyTransferFragment fragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MoneyTransferFragment moneyTransferFragment = this.fragment;
        MutableLiveData<Integer> mutableLiveData;
        int index;
        // Checked maps to index 0 and unchecked to index 1, the same mapping StateObserver
        // applies.
        if (z) {
            MoneyTransferFragment.showExistingBeneficiaryViews(moneyTransferFragment);
            mutableLiveData = MoneyTransferFragment.getSendMoneyViewModel(this.fragment).selectedTypeIndex;
            index = 0;
        } else {
            MoneyTransferFragment.showNewBeneficiaryViews(moneyTransferFragment);
            mutableLiveData = MoneyTransferFragment.getSendMoneyViewModel(this.fragment).selectedTypeIndex;
            index = 1;
        }
        // setValue notifies any observers of selectedTypeIndex at once on the main thread, after
        // the views have already switched.
        mutableLiveData.setValue(index);
    }

    public ToggleStateListener(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }
}
