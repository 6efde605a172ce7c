/*
 * Reacts to a selection in one of the money transfer screen's spinners, choosing what to update
 * from the spinner type it was built with. By that type it records the chosen account and shows
 * its balance, records the chosen beneficiary and rechecks the amount, records the chosen purpose
 * and sets the transfer button's state, or stores a beneficiary-type choice in the send-money view
 * model. The position indexes straight into the matching list, so each spinner's adapter must keep
 * that list's order.
 */
package app.moneytransfer.directions;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ResourceIds;
import app.util.ViewBindings;
import app.util.ViewUtils;
import com.a2a.madfooatcom.account.model.Account;
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse;
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;
import com.a2a.madfooatcom.transfers.toperson.model.BeneficiaryList;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MoneyTransferFragment fragment;
    public final MoneyTransferFragment.SpinnerType spinnerType;

    @Override
    @SuppressLint("SetTextI18n")
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A null item view makes the whole callback a no-op.
        if (view != null) {
            // Branches follow SpinnerType declaration order: 0 updates the account, 1 the
            // beneficiary, 2 the purpose, 3 the beneficiary type; reordering the enum would route
            // selections to the wrong list, and any ordinal above 3 does nothing.
            int ordinal = this.spinnerType.ordinal();
            String fallback = "";
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            // clear the typed number when another beneficiary type is picked
                            Integer selectedIndex = MoneyTransferFragment.getSendMoneyViewModel(this.fragment).selectedPurposeIndex.getValue();
                            // A null stored index counts as a change, so the first selection also
                            // clears the field; with stored 1, position 1 keeps the number and
                            // position 0 clears it.
                            if (selectedIndex == null || selectedIndex.intValue() != position) {
                                ((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText))
                                        .setText("");
                            }
                            // Stored after the comparison, so the next selection is compared
                            // against this one.
                            MoneyTransferFragment.getSendMoneyViewModel(this.fragment).selectedPurposeIndex.setValue(position);
                            MoneyTransferFragment.getSendMoneyViewModel(this.fragment).beneficiaryDetails.setValue(this.fragment.purposeItems.get(position));
                        }
                    } else {
                        MoneyTransferFragment fragment = this.fragment;
                        Object item = fragment.paymentPurposes.get(position);
                        if (item == null) {
                            // A null entry at the position throws NullPointerException instead of
                            // storing null as the selected purpose.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        fragment.selectedPurpose = (PaymentPurposesResponse.A2AResponse.Body.PaymentPurpose) item;
                        View button = this.fragment._$_findCachedViewById(ResourceIds.mTransferBeneficiariesListButton);
                        boolean enabled;
                        // A purpose code of "-1" always disables the button; otherwise the button
                        // follows formValid, and a null formValid counts as invalid.
                        if (Intrinsics.areEqual((Object) this.fragment.selectedPurpose.getCode(), (Object) "-1")) {
                            enabled = false;
                        } else {
                            enabled = Intrinsics.areEqual((Boolean) MoneyTransferFragment.getSendMoneyViewModel(this.fragment).formValid.getValue(),
                                    Boolean.valueOf(true));
                        }
                        button.setEnabled(enabled);
                    }
                } else {
                    MoneyTransferFragment fragment = this.fragment;
                    Object item = fragment.beneficiaries.get(position);
                    if (item == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    fragment.selectedBeneficiary = (BeneficiaryList) item;
                    // The amount is revalidated against the new beneficiary's ADescription value,
                    // using the amount text as currently typed.
                    MoneyTransferFragment.getSendMoneyViewModel(this.fragment)
                            .updateAmountValidity(ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                            "mAmountBeneficiariesListFragmentTextInputEditText"), String.valueOf(this.fragment.selectedBeneficiary.getADescription()));
                }
            } else {
                MoneyTransferFragment fragment = this.fragment;
                Object item = MoneyTransferFragment.getAccountViewModel(fragment).accounts.get(position);
                if (item == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                fragment.selectedAccount = (Account) item;
                AppCompatTextView balanceView = (AppCompatTextView) this.fragment._$_findCachedViewById(ResourceIds.mAvailableBalanceValue);
                // A missing balance view is skipped, and a null balance is shown as an empty
                // string.
                if (balanceView != null) {
                    String balance = this.fragment.selectedAccount.getBalance();
                    ViewUtils.setText(balanceView, balance != null ? balance : fallback);
                }
            }
        }
    }

    public SpinnerItemSelectedListener(MoneyTransferFragment fragment, MoneyTransferFragment.SpinnerType spinnerType) {
        this.fragment = fragment;
        this.spinnerType = spinnerType;
    }

    /**
     * No selection leaves the previously stored account, beneficiary or purpose in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
