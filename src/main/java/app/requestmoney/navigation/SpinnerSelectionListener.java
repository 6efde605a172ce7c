/*
 * Handles spinner selections for RequestMoneyFragment, picking its work by the SpinnerType it was
 * built with. Ordinal 0 stores the chosen account and shows its balance; 1 sets the selected
 * beneficiary and rechecks the amount; 2 stores the payment purpose and sets whether the transfer
 * button is enabled; 3 records the purpose index and beneficiary details in the send-money view
 * model. Each case reads a fragment list at the spinner position, so those lists must line up with
 * the spinner's items.
 */
package app.requestmoney.navigation;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.ResourceIds;

import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.util.ViewUtils;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final RequestMoneyFragment fragment;
    public final RequestMoneyFragment.SpinnerType spinnerType;

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Events that arrive without an item view are dropped, so no case runs for them.
        if (view != null) {
            // cases follow the declaration order of RequestMoneyFragment.SpinnerType
            switch (spinnerType.ordinal()) {
                case 0:
                    fragment.selectedAccount = RequestMoneyFragment.getAccountViewModel(fragment).accounts.get(position);

                    AppCompatTextView mAvailableBalanceValue = (AppCompatTextView) fragment._$_findCachedViewById(ResourceIds.mAvailableBalanceValue);
                    // A null balance is passed as an empty string, so the text view never receives
                    // null.
                    if (mAvailableBalanceValue != null)
                        ViewUtils.setText(mAvailableBalanceValue, fragment.selectedAccount.getBalance() != null ? fragment.selectedAccount.getBalance() : "");
                    break;

                case 3:
                    Integer index = RequestMoneyFragment.getSendMoneyViewModel(fragment).selectedPurposeIndex.getValue();

                    // The mobile number is cleared only when the selection changes: stored index 2
                    // and new position 2 keeps the text, position 4 clears it, and a null stored
                    // index also clears.
                    if(index == null || index != position)
                        ((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText)).setText("");

                    RequestMoneyFragment.getSendMoneyViewModel(fragment).selectedPurposeIndex.setValue(position);
                    RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiaryDetails.setValue(fragment.transferTypes.get(position));

                    break;

                case 1:
                    fragment.setSelectedBeneficiary(fragment.beneficiaries.get(position));

                    // Validity is rechecked using the current amount text and the new
                    // beneficiary's description; String.valueOf turns a null value into the text
                    // "null".
                    RequestMoneyFragment.getSendMoneyViewModel(fragment).updateAmountValidity(String.valueOf(((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText)).getText()), String.valueOf(fragment.getSelectedBeneficiary().getEDescription()));
                    break;

                case 2:
                    // After storing the purpose, the transfer button is enabled only when its code
                    // is not "-1" and formValid is exactly true; a null formValid counts as false.
                    fragment.selectedPurpose = fragment.paymentPurposes.get(position);

                    ((AppCompatButton) fragment._$_findCachedViewById(ResourceIds.mTransferBeneficiariesListButton)).setEnabled(!Objects.equals(fragment.selectedPurpose.getCode(), "-1") && Objects.equals(RequestMoneyFragment.getSendMoneyViewModel(fragment).formValid.getValue(), true));
                    break;
            }
        }
    }

    /**
     * Losing the selection leaves the fragment state as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public SpinnerSelectionListener(RequestMoneyFragment fragment, RequestMoneyFragment.SpinnerType spinnerType) {
        this.fragment = fragment;
        this.spinnerType = spinnerType;
    }
}
