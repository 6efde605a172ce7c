/*
 * Applies a chosen service provider to the request. Its code becomes the beneficiary's serviceBic
 * on the send-money view model, and its localized description fills the provider text field.
 */
package app.requestmoney.navigation;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.ResourceIds;
import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class ServiceProviderObserver implements Observer<BaseLookup> {
    public final RequestMoneyFragment fragment;

    @Override
    public void onChanged(BaseLookup baseLookup) {
        // A null lookup sets serviceBic back to null.
        RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiary.serviceBic = baseLookup != null ? baseLookup.getCode() : null;
        EditText textInputEditText = (TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mServiceProviderTextInputEditText);
        String eDesc;
        String str;
        // Falls back to an empty string when the lookup, its eDesc or the localized text is null,
        // so the field is cleared instead of keeping old text.
        if (baseLookup == null || (eDesc = baseLookup.getEDesc()) == null || (str = app.util.ViewUtils.localized(eDesc, baseLookup.getADesc())) == null) {
            str = "";
        }
        textInputEditText.setText(str);
    }

    public ServiceProviderObserver(RequestMoneyFragment fragment) {
        this.fragment = fragment;
    }
}
