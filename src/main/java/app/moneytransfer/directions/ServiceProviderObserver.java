/*
 * Applies the chosen service-provider lookup to the send-money screen: it stores the lookup's code
 * as the beneficiary's serviceBic and writes a localized description into the service-provider
 * field. A null lookup clears both the code and the field text.
 */
package app.moneytransfer.directions;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.ResourceIds;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class ServiceProviderObserver<T> implements Observer {
    public final MoneyTransferFragment fragment;

    public ServiceProviderObserver(MoneyTransferFragment moneyTransferFragment) {
        this.fragment = moneyTransferFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        BaseLookup baseLookup = (BaseLookup) o;
        // A null lookup sets serviceBic to null rather than keeping the previous code.
        MoneyTransferFragment.getSendMoneyViewModel(this.fragment).beneficiary.serviceBic = baseLookup != null ? baseLookup.getCode() : null;
        EditText editText = (TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mServiceProviderTextInputEditText);
        String eDesc;
        String str;
        // The English description must be present; localized then picks between it and the Arabic
        // one, and any null step gives an empty string.
        if (baseLookup == null || (eDesc = baseLookup.getEDesc()) == null || (str = app.util.ViewUtils.localized(eDesc, baseLookup.getADesc())) == null) {
            str = "";
        }
        editText.setText(str);
    }
}
