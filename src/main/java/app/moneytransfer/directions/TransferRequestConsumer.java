/*
 * Builds and submits a money transfer request from the current state of the transfer form each
 * time the observed stream emits; the emitted value itself is never read. For a saved beneficiary
 * it copies that beneficiary's descriptions into the send-money view model's beneficiary and picks
 * account, alias or mobile transfer from which of its fields are filled. For a new beneficiary it
 * picks IBAN, mobile or alias transfer from the mode flag and the selected beneficiary type. It
 * then issues the request from the typed fields and fills the view model's beneficiary record from
 * the same fields, including its service BIC.
 */
package app.moneytransfer.directions;

import app.ResourceIds;
import app.beneficiary.model.BeneficiaryType;
import app.fees.viewmodel.BeneficiaryViewModel;
import app.util.ViewBindings;
import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.moneytransfer.view.MoneyTransferFragment;
import com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel.SendMoneyViewModel;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary;
import com.a2a.madfooatcom.transfers.toperson.model.BeneficiaryList;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SessionHolder;

public final class TransferRequestConsumer<T> implements Consumer {
    public final MoneyTransferFragment fragment;

    @Override
    public void accept(Object o) {
        MoneyTransferFragment fragment = this.fragment;
        // Stays empty whenever the chosen path finds no bank code, and is then passed to the
        // request or stored as the service BIC as an empty string.
        String bankBic = "";
        if (fragment.isExistingBeneficiary) {
            Beneficiary beneficiary = fragment.sendMoneyViewModel.beneficiary;
            // This is the beneficiary that the spinner listener's beneficiary branch assigns.
            BeneficiaryList selectedBeneficiary = fragment.selectedBeneficiary;
            // The descriptions are copied before the request is built, so every saved-beneficiary
            // path carries the saved names.
            beneficiary.aDesc = selectedBeneficiary.getADescription();
            beneficiary.eDesc = selectedBeneficiary.getEDescription();
            CharSequence accountId = selectedBeneficiary.getAccountId();
            SendMoneyViewModel model;
            String customerId;
            String amount;
            String destination;
            String paymentMethod;
            String type;
            // bit mask of the transfer request parameters left at their defaults
            int defaultsMask;
            // A non-empty account id selects an account transfer; a null or empty one falls
            // through to alias or mobile below.
            if (accountId != null && accountId.length() > 0) {
                model = MoneyTransferFragment.getSendMoneyViewModel(this.fragment);
                CustProfile profile = SessionHolder.session.custProfile;
                customerId = String.valueOf(profile != null ? profile.getId() : null);
                amount = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                        "mAmountBeneficiariesListFragmentTextInputEditText");
                String serviceBic = this.fragment.selectedBeneficiary.getServiceBic();
                // A missing service BIC becomes an empty string rather than null.
                bankBic = serviceBic == null ? "" : serviceBic;
                // The account id is the destination, and payment method and type stay empty.
                destination = String.valueOf(this.fragment.selectedBeneficiary.getAccountId());
                paymentMethod = "";
                type = "";
                // Only bit 32 is set here, which marks the account path.
                defaultsMask = 32;
            } else {
                // Only an exactly empty mobile number selects alias; a null mobile number is not
                // equal to "" and takes the mobile path.
                if (Intrinsics.areEqual((Object) this.fragment.selectedBeneficiary.getMobileNumber(), (Object) "")) {
                    model = MoneyTransferFragment.getSendMoneyViewModel(this.fragment);
                    paymentMethod = String.valueOf(this.fragment.selectedBeneficiary.getAlias());
                    CustProfile profile = SessionHolder.session.custProfile;
                    customerId = String.valueOf(profile != null ? profile.getId() : null);
                    amount = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                            "mAmountBeneficiariesListFragmentTextInputEditText");
                    String serviceBic = this.fragment.selectedBeneficiary.getServiceBic();
                    if (serviceBic != null) {
                        bankBic = serviceBic;
                    }
                    // The alias becomes the payment method with type "ALIAS"; the mobile branch
                    // mirrors this with the mobile number and "MOBL".
                    type = "ALIAS";
                } else {
                    model = MoneyTransferFragment.getSendMoneyViewModel(this.fragment);
                    paymentMethod = String.valueOf(this.fragment.selectedBeneficiary.getMobileNumber());
                    CustProfile profile = SessionHolder.session.custProfile;
                    customerId = String.valueOf(profile != null ? profile.getId() : null);
                    amount = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                            "mAmountBeneficiariesListFragmentTextInputEditText");
                    String serviceBic = this.fragment.selectedBeneficiary.getServiceBic();
                    if (serviceBic != null) {
                        bankBic = serviceBic;
                    }
                    type = "MOBL";
                }
                destination = null;
                // 48 is 32 plus bit 16, set on both the alias and mobile paths together with their
                // null destination.
                defaultsMask = 48;
            }
            // This branch never writes serviceBic on the beneficiary; the BIC goes only into the
            // request.
            SendMoneyViewModel.transferRequestWithDefaults(model, paymentMethod, customerId, type, amount, destination, false, bankBic, defaultsMask);
        } else {
            BeneficiaryViewModel beneficiaryViewModel = fragment.beneficiaryViewModel;
            Beneficiary beneficiary;
            String value;
            // True means the IBAN mode set by the mode switch; false or null routes to the mobile
            // or alias paths.
            if (Intrinsics.areEqual((Boolean) beneficiaryViewModel.progressVisible.getValue(), Boolean.valueOf(true))) {
                SendMoneyViewModel model = MoneyTransferFragment.getSendMoneyViewModel(this.fragment);
                CustProfile profile = SessionHolder.session.custProfile;
                String customerId = String.valueOf(profile != null ? profile.getId() : null);
                String amount = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                        "mAmountBeneficiariesListFragmentTextInputEditText");
                String destination = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mIBANInputEditText),
                        "mIBANInputEditText");
                // The bank argument is the add-beneficiary view model's bank name value, or empty
                // when it is unset.
                String selectedBankBic = MoneyTransferFragment.getAddBeneficiaryViewModel(this.fragment).getBankName().getValue();
                // The IBAN request has an empty payment method and type, the IBAN text as
                // destination and mask 32, the same shape as a saved-account request.
                SendMoneyViewModel.transferRequestWithDefaults(model, "", customerId, "", amount, destination, false,
                        selectedBankBic != null ? selectedBankBic : "", 32);
                // The beneficiary record is filled only after the request call, reading the same
                // form fields again.
                beneficiary = MoneyTransferFragment.getSendMoneyViewModel(this.fragment).beneficiary;
                // The nickname fills both description fields, and an IBAN beneficiary gets the
                // IBAN as account id with empty alias and mobile number.
                beneficiary.aDesc = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                        "mBeneficiaryNicknameTextInputEditText");
                beneficiary.eDesc = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                        "mBeneficiaryNicknameTextInputEditText");
                beneficiary.accId = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mIBANInputEditText),
                        "mIBANInputEditText");
                beneficiary.setAlias("");
                beneficiary.mobileNumber = "";
                // The bank name is read again for serviceBic; null leaves bankBic empty.
                value = MoneyTransferFragment.getAddBeneficiaryViewModel(this.fragment).getBankName().getValue();
                if (value != null) {
                    bankBic = value;
                }
            } else {
                BeneficiaryType beneficiaryDetails = MoneyTransferFragment.getSendMoneyViewModel(this.fragment).beneficiaryDetails.getValue();
                // Key "0" selects mobile, and any other key selects alias; a null
                // beneficiaryDetails compares null with "0", which is false, so it also takes the
                // alias path.
                if (Intrinsics.areEqual(beneficiaryDetails != null ? (Object) beneficiaryDetails.key : (Object) null, (Object) "0")) {
                    SendMoneyViewModel model = MoneyTransferFragment.getSendMoneyViewModel(this.fragment);
                    String mobileNumber = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                            "mMobileNumberTextInputEditText");
                    CustProfile profile = SessionHolder.session.custProfile;
                    String customerId = String.valueOf(profile != null ? profile.getId() : null);
                    String amount = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                            "mAmountBeneficiariesListFragmentTextInputEditText");
                    BaseLookup lookup = MoneyTransferFragment.getBeneficiaryViewModel(this.fragment).selectedLookup.getValue();
                    String code;
                    // The bank code comes from the selected lookup; a missing lookup or code gives
                    // an empty string.
                    if (lookup == null || (code = lookup.getCode()) == null) {
                        code = "";
                    }
                    // The mobile request uses the typed number as payment method, type "MOBL", no
                    // destination and mask 48.
                    SendMoneyViewModel.transferRequestWithDefaults(model, mobileNumber, customerId, "MOBL", amount, null, false, code, 48);
                    beneficiary = MoneyTransferFragment.getSendMoneyViewModel(this.fragment).beneficiary;
                    beneficiary.aDesc = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                            "mBeneficiaryNicknameTextInputEditText");
                    beneficiary.eDesc = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                            "mBeneficiaryNicknameTextInputEditText");
                    // A mobile beneficiary stores the typed number and leaves account id and alias
                    // empty.
                    beneficiary.accId = "";
                    beneficiary.setAlias("");
                    beneficiary.mobileNumber = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                            "mMobileNumberTextInputEditText");
                    BaseLookup selectedLookup = MoneyTransferFragment.getBeneficiaryViewModel(this.fragment).selectedLookup.getValue();
                    if (selectedLookup != null) {
                        value = selectedLookup.getCode();
                        if (value != null) {
                            bankBic = value;
                        }
                    }
                } else {
                    SendMoneyViewModel model = MoneyTransferFragment.getSendMoneyViewModel(this.fragment);
                    // The same mobile-number field is read as the alias on this path.
                    String alias = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                            "mMobileNumberTextInputEditText");
                    CustProfile profile = SessionHolder.session.custProfile;
                    String customerId = String.valueOf(profile != null ? profile.getId() : null);
                    String amount = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                            "mAmountBeneficiariesListFragmentTextInputEditText");
                    BaseLookup lookup = MoneyTransferFragment.getBeneficiaryViewModel(this.fragment).selectedLookup.getValue();
                    String code;
                    if (lookup == null || (code = lookup.getCode()) == null) {
                        code = "";
                    }
                    // Same shape as the mobile request, but with type "ALIAS".
                    SendMoneyViewModel.transferRequestWithDefaults(model, alias, customerId, "ALIAS", amount, null, false, code, 48);
                    beneficiary = MoneyTransferFragment.getSendMoneyViewModel(this.fragment).beneficiary;
                    beneficiary.aDesc = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                            "mBeneficiaryNicknameTextInputEditText");
                    beneficiary.eDesc = ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                            "mBeneficiaryNicknameTextInputEditText");
                    beneficiary.accId = "";
                    // The record's alias takes the typed text, and its mobileNumber stays empty.
                    beneficiary.setAlias(ViewBindings.stringValue((TextInputEditText) this.fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                            "mMobileNumberTextInputEditText"));
                    beneficiary.mobileNumber = "";
                    BaseLookup selectedLookup = MoneyTransferFragment.getBeneficiaryViewModel(this.fragment).selectedLookup.getValue();
                    if (selectedLookup != null) {
                        value = selectedLookup.getCode();
                        if (value != null) {
                            bankBic = value;
                        }
                    }
                }
            }
            // Runs for all three new-beneficiary paths; bankBic is empty when that path found no
            // bank value.
            beneficiary.serviceBic = bankBic;
        }
    }

    public TransferRequestConsumer(MoneyTransferFragment fragment) {
        this.fragment = fragment;
    }
}
