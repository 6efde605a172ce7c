/*
 * Adjusts the recipient input field when the selected send type changes, and only when the
 * beneficiary view model's progressVisible holds false. The mobile-number type sets a mobile
 * label, numeric input and shows the contact-picker icon for new beneficiaries; the nickname type
 * sets a nickname label, text input and hides the icon. Any other type key leaves the views
 * unchanged.
 */
package app.moneytransfer.directions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.ResourceIds;
import app.beneficiary.model.BeneficiaryType;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;
import com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel.SendMoneyViewModel;
import com.google.android.material.textfield.TextInputEditText;

public final class SendTypeObserver<T> implements Observer {
    public final MoneyTransferFragment fragment;

    public SendTypeObserver(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        BeneficiaryType beneficiaryType = (BeneficiaryType) o;
        // Runs only when progressVisible (the IBAN mode) is exactly false. A null (unset) or true value changes nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) MoneyTransferFragment.getBeneficiaryViewModel(this.fragment).progressVisible.getValue(), Boolean.valueOf(false))) {
            // The type's key is compared with the codes defined in SendMoneyViewModel.Types.
            String str = beneficiaryType.key;
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) SendMoneyViewModel.Types.MobileNumber.code)) {
                TextView textView = (AppCompatTextView) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberAppCompatTextView);
                textView.setText(this.fragment.getString(R.string.mobile_number_label));
                EditText editText = (TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText);
                // 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard offers digits.
                editText.setInputType(2);
                MoneyTransferFragment moneyTransferFragment = this.fragment;
                // The contact-picker icon is shown only for a new beneficiary; for an existing one
                // it keeps its current visibility.
                if (!moneyTransferFragment.isExistingBeneficiary) {
                    View[] views = new View[1];
                    ImageView imageView = (ImageView) moneyTransferFragment._$_findCachedViewById(ResourceIds.mGetPhoneNumberContactImageView);
                    views[0] = imageView;
                    app.util.ViewUtils.showViews(views);
                }
            } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) SendMoneyViewModel.Types.Nickname.code)) {
                TextView textView2 = (AppCompatTextView) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberAppCompatTextView);
                textView2.setText(this.fragment.getString(R.string.nickname_label));
                EditText editText2 = (TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText);
                // 1 is InputType.TYPE_CLASS_TEXT, giving a normal text keyboard for a nickname.
                editText2.setInputType(1);
                View[] views = new View[1];
                ImageView imageView = (ImageView) this.fragment._$_findCachedViewById(ResourceIds.mGetPhoneNumberContactImageView);
                views[0] = imageView;
                // Hidden whatever the beneficiary mode, since a nickname is not picked from
                // contacts.
                app.util.ViewUtils.hideViews(views);
            }
        }
    }
}
