/*
 * Switches the transfer form between mobile-number entry and IBAN entry when the mode switch
 * toggles. Checked shows the mobile group and contact-picker icon and hides the IBAN group, and
 * unchecked does the reverse. The beneficiary view model's progressVisible flag is set false for
 * mobile and true for IBAN, and input watchers are rebound afterwards.
 */
package app.moneytransfer.directions;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import app.ResourceIds;
import app.util.ViewUtils;
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;

public final class TransferModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MoneyTransferFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MutableLiveData<Boolean> progressVisible = MoneyTransferFragment.getBeneficiaryViewModel(fragment).progressVisible;
        Boolean visible;
        if (isChecked) {
            ViewUtils.view_gone(new View[]{fragment._$_findCachedViewById(ResourceIds.mIbanGroup)});
            ViewUtils.view_visible(new View[]{fragment._$_findCachedViewById(ResourceIds.mMobileGroup)});
            ViewUtils.view_visible(new View[]{fragment._$_findCachedViewById(ResourceIds.mGetPhoneNumberContactImageView)});
            visible = false;
        } else {
            ViewUtils.view_gone(new View[]{fragment._$_findCachedViewById(ResourceIds.mMobileGroup)});
            ViewUtils.view_visible(new View[]{fragment._$_findCachedViewById(ResourceIds.mIbanGroup)});
            ViewUtils.view_gone(new View[]{fragment._$_findCachedViewById(ResourceIds.mGetPhoneNumberContactImageView)});
            visible = true;
        }
        // TransferRequestConsumer reads this flag as true to mean IBAN mode, so it must stay in
        // step with the visible group.
        progressVisible.setValue(visible);
        fragment.bindInputWatchers();
    }

    public TransferModeSwitchListener(MoneyTransferFragment fragment) {
        this.fragment = fragment;
    }
}
