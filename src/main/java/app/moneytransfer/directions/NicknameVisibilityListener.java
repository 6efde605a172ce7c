/*
 * Checked-change handler that shows the beneficiary nickname title and input when the switch is on
 * and removes both when it is off, then asks the fragment to refresh its state.
 */
package app.moneytransfer.directions;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ResourceIds;

import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;
import com.google.android.material.textfield.TextInputLayout;

public final class NicknameVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final MoneyTransferFragment fragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        View view = this.fragment.getView();
        // 0 is View.VISIBLE; it changes to 8 (View.GONE) below only when the switch is off.
        int i = 0;
        // getView is null before the view is created or after it is destroyed; each view lookup is
        // skipped then.
        if (view != null) {
            TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.mBeneficiaryNicknameTitle);
            if (textView != null) {
                textView.setVisibility(z ? 0 : 8);
            }
        }
        View view2 = this.fragment.getView();
        if (view2 != null) {
            TextInputLayout textInputLayout = (TextInputLayout) view2.findViewById(ResourceIds.mBeneficiaryNicknameInputLayout);
            if (textInputLayout != null) {
                // Example: z false sets i to 8, so the input layout is hidden like the title.
                if (!z) {
                    i = 8;
                }
                textInputLayout.setVisibility(i);
            }
        }
        // Runs on every toggle, even when neither view was found.
        MoneyTransferFragment.refreshFragmentState(this.fragment);
    }

    public NicknameVisibilityListener(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }
}
