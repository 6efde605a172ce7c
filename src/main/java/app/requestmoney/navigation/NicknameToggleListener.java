/*
 * Shows the nickname title and its input layout when the toggle is checked, and sets them to GONE
 * when it is unchecked. Afterwards it has the fragment refresh its text watchers.
 */
package app.requestmoney.navigation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ResourceIds;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.google.android.material.textfield.TextInputLayout;

public final class NicknameToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RequestMoneyFragment fragment;

    public NicknameToggleListener(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // getView can return null, so each lookup is guarded; a missing view or child just skips
        // that change.
        View view = fragment.getView();
        int visible = 0;
        if (view != null) {
            TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.mBeneficiaryNicknameTitle);
            if (textView != null) {
                textView.setVisibility(isChecked ? 0 : 8);
            }
        }
        View view2 = fragment.getView();
        if (view2 != null) {
            LinearLayout linearLayout = (TextInputLayout) view2.findViewById(ResourceIds.mBeneficiaryNicknameInputLayout);
            if (linearLayout != null) {
                // visible is 0, the platform's VISIBLE value, so this gives the same result as the
                // title's check above.
                linearLayout.setVisibility(!isChecked ? 8 : visible);
            }
        }
        // Runs even when neither view was found or changed.
        RequestMoneyFragment.refreshTextWatchers(fragment);
    }
}
