/*
 * Adapts the recipient input field to the chosen beneficiary type. For the mobile-number type it
 * sets a mobile-number label and numeric input, and shows the contact-picker icon unless the
 * screen is amount-only. For the nickname type it sets a nickname label and plain-text input, and
 * hides the icon. Updates happen only when the beneficiary view model's progress value equals
 * false. Any other type key leaves the field unchanged.
 */
package app.requestmoney.navigation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.beneficiary.model.BeneficiaryType;
import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel.SendMoneyViewModel;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

public final class InputTypeObserver implements Observer<BeneficiaryType> {
    public final RequestMoneyFragment fragment;

    @Override
    public void onChanged(BeneficiaryType beneficiaryType) {
        // Comparing with false means a null progress value skips the update, just as true does.
        if (Intrinsics.areEqual((Boolean) RequestMoneyFragment.getBeneficiaryViewModel(fragment).progressVisible.getValue(), Boolean.valueOf(false))) {
            // Expects a non-null beneficiary type once progress is false, because the key is read
            // without a check.
            String key = beneficiaryType.key;
            // areEqual treats nulls without throwing, so a null key matches neither type code and
            // nothing changes.
            if (Intrinsics.areEqual((Object) key, (Object) SendMoneyViewModel.Types.MobileNumber.code)) {
                TextView appCompatTextView = (AppCompatTextView) fragment._$_findCachedViewById(ResourceIds.mMobileNumberAppCompatTextView);
                appCompatTextView.setText(fragment.getString(R.string.mobile_number));
                EditText textInputEditText = (TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText);
                // Input type 2 is the platform's number class, so the keyboard is numeric.
                textInputEditText.setInputType(2);
                RequestMoneyFragment requestMoneyFragment = fragment;
                // In amount-only mode the contact icon keeps whatever visibility it already had.
                if (!requestMoneyFragment.isAmountOnly()) {
                    View[] viewArr = new View[1];
                    ImageView imageView = (ImageView) requestMoneyFragment._$_findCachedViewById(ResourceIds.mGetPhoneNumberContactImageView);
                    viewArr[0] = imageView;
                    app.util.ViewUtils.showViews(viewArr);
                }
            } else if (Intrinsics.areEqual((Object) key, (Object) SendMoneyViewModel.Types.Nickname.code)) {
                TextView appCompatTextView = (AppCompatTextView) fragment._$_findCachedViewById(ResourceIds.mMobileNumberAppCompatTextView);
                appCompatTextView.setText(fragment.getString(R.string.nickname));
                EditText textInputEditText2 = (TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText);
                // Input type 1 is the platform's text class, for a free-text nickname.
                textInputEditText2.setInputType(1);
                View[] viewArr2 = new View[1];
                ImageView imageView2 = (ImageView) fragment._$_findCachedViewById(ResourceIds.mGetPhoneNumberContactImageView);
                viewArr2[0] = imageView2;
                // The icon is hidden for every nickname selection, whether or not the screen is
                // amount-only.
                app.util.ViewUtils.hideViews(viewArr2);
            }
        }
    }

    public InputTypeObserver(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }
}
