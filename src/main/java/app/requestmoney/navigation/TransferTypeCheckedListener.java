/*
 * Handles the toggle between new-beneficiary input modes. Each change shows one input group, hides
 * the other, and then writes the mode into the beneficiary view model's progressVisible.
 * BeneficiarySubmitConsumer reads that flag: true sends a submit down the IBAN path, anything else
 * down the mobile-or-alias path. The fragment's text watchers are refreshed last, after both the
 * views and the flag are updated.
 */
package app.requestmoney.navigation;

import app.util.ViewUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;

import app.ResourceIds;

/**
 * Switches the new-beneficiary inputs between mobile number with contact picker (checked) and IBAN
 * (unchecked).
 */
public final class TransferTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RequestMoneyFragment fragment;

    public TransferTypeCheckedListener(RequestMoneyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MutableLiveData<Boolean> progressVisible = RequestMoneyFragment.getBeneficiaryViewModel(fragment).progressVisible;
        Boolean addContactVisible;
        if (!isChecked) {
            ViewUtils.showViews((Group)fragment._$_findCachedViewById(ResourceIds.mIbanGroup));
            ViewUtils.hideViews((Group)fragment._$_findCachedViewById(ResourceIds.mMobileGroup));
            // The contact picker image follows the mobile group: it is hidden here and shown in
            // the checked branch.
            ViewUtils.hideViews((ImageView)fragment._$_findCachedViewById(ResourceIds.mGetPhoneNumberContactImageView));
            addContactVisible = true;
        } else {
            ViewUtils.showViews((Group)fragment._$_findCachedViewById(ResourceIds.mMobileGroup));
            ViewUtils.hideViews((Group)fragment._$_findCachedViewById(ResourceIds.mIbanGroup));
            ViewUtils.showViews((ImageView)fragment._$_findCachedViewById(ResourceIds.mGetPhoneNumberContactImageView));
            addContactVisible = false;
        }

        // Publishes the mode through progressVisible on every toggle: true while IBAN inputs
        // show, false while mobile inputs show.
        progressVisible.setValue(addContactVisible);
        fragment.updateTextWatchers();
    }
}
