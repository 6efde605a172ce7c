/*
 * Turns a request-money submit into a pending request along one of five paths. It fills the
 * beneficiary object held on the send-money view model and starts a server call. In amount-only
 * mode a saved beneficiary is used: by alias or mobile number through transferRequestWithDefaults,
 * or by account through calculateFees. Otherwise new input is read from the form: mobile number or
 * alias when the beneficiary view model's progressVisible is not true, and IBAN through
 * calculateFees when it is. The customer id comes from the session profile on each path, and the
 * amount comes from the same amount field.
 */
package app.requestmoney.navigation;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel.SendMoneyConfirmationViewModel;
import com.a2a.madfooatcom.financialServices.moneytransfer.viewmodel.SendMoneyViewModel;
import com.a2a.madfooatcom.financialServices.requestpayment.view.ui.RequestMoneyFragment;
import com.a2a.madfooatcom.login.model.CustProfile;
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary;
import com.a2a.madfooatcom.transfers.toperson.model.BeneficiaryList;
import com.google.android.material.textfield.TextInputEditText;

import app.ResourceIds;
import app.util.ViewBindings;
import app.beneficiary.model.BeneficiaryType;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SessionHolder;

/**
 * Holds only the fragment and reads its view models, selected beneficiary and cached views afresh
 * on each event, so nothing carries over between submits.
 */
public final class BeneficiarySubmitConsumer implements Consumer<Unit> {

    public final RequestMoneyFragment fragment;

    public BeneficiarySubmitConsumer(RequestMoneyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) {
        // Stays "" unless a non-null lookup code, saved BIC or bank name replaces it, so this
        // method never writes null into beneficiary.serviceBic.
        String serviceBic = "";
        // Left unassigned here. Every path that falls through to the final setType assigns
        // beneficiary and type, and the new mobile-or-alias path returns early instead.
        Beneficiary beneficiary;
        String ibanValue;
        SendMoneyConfirmationViewModel.BeneficiaryType type;
        if (fragment.isAmountOnly()) {
            // A saved beneficiary is selected: request by its alias, mobile number or account
            if (!(Intrinsics.areEqual(fragment.getSelectedBeneficiary().getAlias(), "")) || !(Intrinsics.areEqual(fragment.getSelectedBeneficiary().getMobileNumber(), ""))) {
                // The mobile number wins: the alias path runs only when the mobile number is
                // exactly "". For example, alias "a" with mobile "" goes to the alias path, while
                // alias "a" with a non-empty mobile goes to the mobile path. A null alias or
                // mobile is not equal to "", so it counts as present in the check above.
                if (Intrinsics.areEqual(fragment.getSelectedBeneficiary().getMobileNumber(), "")) {
                    SendMoneyViewModel sendMoneyViewModel = RequestMoneyFragment.getSendMoneyViewModel(fragment);
                    String alias = String.valueOf(fragment.getSelectedBeneficiary().getAlias());
                    SessionHolder sessionHolder = SessionHolder.INSTANCE;
                    CustProfile custProfile = SessionHolder.session.custProfile;
                    // With no session profile the id becomes the text "null" through
                    // String.valueOf, not a null reference. The same holds on every path below.
                    String customerId = String.valueOf(custProfile != null ? custProfile.getId() : null);
                    String amount = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                            "mAmountBeneficiariesListFragmentTextInputEditText");
                    BaseLookup lookup = RequestMoneyFragment.getBeneficiaryViewModel(fragment).selectedLookup.getValue();
                    String lookupCode;
                    // Falls back to "" when no lookup is selected or its code is null.
                    if (lookup == null || (lookupCode = lookup.getCode()) == null) {
                        lookupCode = "";
                    }
                    // The alias itself is the receiver, with request type "ALIAS". On both saved
                    // alias and mobile paths the request starts before the beneficiary is filled
                    // in below.
                    SendMoneyViewModel.transferRequestWithDefaults(sendMoneyViewModel, alias, customerId, "ALIAS", amount, null, true, lookupCode, 16);
                    // Fills the view model's beneficiary in place and blanks accId and
                    // mobileNumber, so only the alias identifies it.
                    beneficiary = RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiary;
                    BeneficiaryList selectedBeneficiary = fragment.getSelectedBeneficiary();
                    beneficiary.aDesc = selectedBeneficiary.getADescription();
                    beneficiary.eDesc = selectedBeneficiary.getEDescription();
                    beneficiary.accId = "";
                    beneficiary.setAlias(selectedBeneficiary.getAlias());
                    beneficiary.mobileNumber = "";
                    // This reads the lookup through getViewModelBeneficiary, while the request
                    // above used getBeneficiaryViewModel. Both fall back to "" when empty.
                    BaseLookup selectedLookup = fragment.getViewModelBeneficiary().selectedLookup.getValue();
                    if (selectedLookup != null) {
                        String code = selectedLookup.getCode();
                        if (code != null) {
                            serviceBic = code;
                        }
                    }
                    beneficiary.serviceBic = serviceBic;
                    type = SendMoneyConfirmationViewModel.BeneficiaryType.Alias;
                } else {
                    SendMoneyViewModel sendMoneyViewModel = RequestMoneyFragment.getSendMoneyViewModel(fragment);
                    String mobileNumber = String.valueOf(fragment.getSelectedBeneficiary().getMobileNumber());
                    SessionHolder sessionHolder = SessionHolder.INSTANCE;
                    CustProfile custProfile = SessionHolder.session.custProfile;
                    String customerId = String.valueOf(custProfile != null ? custProfile.getId() : null);
                    String amount = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                            "mAmountBeneficiariesListFragmentTextInputEditText");
                    BaseLookup lookup = RequestMoneyFragment.getBeneficiaryViewModel(fragment).selectedLookup.getValue();
                    String lookupCode;
                    if (lookup == null || (lookupCode = lookup.getCode()) == null) {
                        lookupCode = "";
                    }
                    // Same steps as the alias path, but the receiver is the saved mobile number
                    // and the type is "MOBL".
                    SendMoneyViewModel.transferRequestWithDefaults(sendMoneyViewModel, mobileNumber, customerId, "MOBL", amount, null, true, lookupCode, 16);
                    beneficiary = RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiary;
                    BeneficiaryList selectedBeneficiary = fragment.getSelectedBeneficiary();
                    beneficiary.aDesc = selectedBeneficiary.getADescription();
                    beneficiary.eDesc = selectedBeneficiary.getEDescription();
                    // Only mobileNumber is kept; accId and alias are blanked.
                    beneficiary.accId = "";
                    beneficiary.setAlias("");
                    beneficiary.mobileNumber = selectedBeneficiary.getMobileNumber();
                    BaseLookup selectedLookup = fragment.getViewModelBeneficiary().selectedLookup.getValue();
                    if (selectedLookup != null) {
                        String code = selectedLookup.getCode();
                        if (code != null) {
                            serviceBic = code;
                        }
                    }
                    beneficiary.serviceBic = serviceBic;
                    type = SendMoneyConfirmationViewModel.BeneficiaryType.Mobile;
                }
            } else {
                SendMoneyViewModel sendMoneyViewModel = RequestMoneyFragment.getSendMoneyViewModel(fragment);
                SessionHolder sessionHolder = SessionHolder.INSTANCE;
                CustProfile custProfile = SessionHolder.session.custProfile;
                String customerId = String.valueOf(custProfile != null ? custProfile.getId() : null);
                String amount = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                        "mAmountBeneficiariesListFragmentTextInputEditText");
                // A missing account id becomes the text "null"; the same value goes to
                // calculateFees and to accId below.
                String accountId = String.valueOf(fragment.getSelectedBeneficiary().getAccountId());
                String selectedBic = fragment.getSelectedBeneficiary().getServiceBic();
                // Saved accounts go through calculateFees rather than transferRequestWithDefaults.
                // The account id is the fifth argument, and the saved BIC, or "" when null, is the
                // last.
                sendMoneyViewModel.calculateFees("", customerId, "", amount, accountId, true, selectedBic != null ? selectedBic : "");
                beneficiary = RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiary;
                BeneficiaryList selectedBeneficiary = fragment.getSelectedBeneficiary();
                beneficiary.aDesc = selectedBeneficiary.getADescription();
                beneficiary.eDesc = selectedBeneficiary.getEDescription();
                beneficiary.accId = String.valueOf(selectedBeneficiary.getAccountId());
                beneficiary.setAlias("");
                beneficiary.mobileNumber = "";
                // serviceBic here comes from the saved service BIC, and is "" when that is null.
                ibanValue = selectedBic;
                if (ibanValue != null) {
                    serviceBic = ibanValue;
                }
                beneficiary.serviceBic = serviceBic;
                type = SendMoneyConfirmationViewModel.BeneficiaryType.Iban;
            }
        } else if (!Intrinsics.areEqual(fragment.getViewModelBeneficiary().progressVisible.getValue(), true)) {
            // New beneficiary entered by mobile number or alias
            BeneficiaryType beneficiaryDetails = RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiaryDetails.getValue();
            // Assigned in whichever branch runs and then used by the single request call after
            // both branches.
            SendMoneyViewModel sendMoneyViewModel;
            String receiver;
            String customerId;
            String amount;
            String requestType;
            // Key "0" selects a mobile number, anything else an alias
            if (Intrinsics.areEqual(beneficiaryDetails != null ? beneficiaryDetails.key : null, "0")) {
                // Mobile entry takes both descriptions from the nickname field. It sets the type
                // code on the beneficiary here because this path returns before the final setType.
                Beneficiary newBeneficiary = RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiary;
                newBeneficiary.aDesc = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                        "mBeneficiaryNicknameTextInputEditText");
                newBeneficiary.eDesc = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                        "mBeneficiaryNicknameTextInputEditText");
                newBeneficiary.accId = "";
                newBeneficiary.setAlias("");
                newBeneficiary.mobileNumber = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                        "mMobileNumberTextInputEditText");
                BaseLookup lookup = RequestMoneyFragment.getBeneficiaryViewModel(fragment).selectedLookup.getValue();
                String lookupCode;
                if (lookup == null || (lookupCode = lookup.getCode()) == null) {
                    lookupCode = "";
                }
                // The beneficiary's serviceBic and the serviceBic sent with the request both come
                // from the selected lookup code, each "" when absent.
                newBeneficiary.serviceBic = lookupCode;
                newBeneficiary.setType(SendMoneyConfirmationViewModel.BeneficiaryType.Mobile.getCode());
                sendMoneyViewModel = RequestMoneyFragment.getSendMoneyViewModel(fragment);
                receiver = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                        "mMobileNumberTextInputEditText");
                SessionHolder sessionHolder = SessionHolder.INSTANCE;
                CustProfile custProfile = SessionHolder.session.custProfile;
                customerId = String.valueOf(custProfile != null ? custProfile.getId() : null);
                amount = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                        "mAmountBeneficiariesListFragmentTextInputEditText");
                BaseLookup selectedLookup = RequestMoneyFragment.getBeneficiaryViewModel(fragment).selectedLookup.getValue();
                if (selectedLookup != null) {
                    String code = selectedLookup.getCode();
                    if (code != null) {
                        serviceBic = code;
                    }
                }
                requestType = "MOBL";
            } else {
                // Reached when beneficiaryDetails is null or its key is anything but "0". The
                // alias and both descriptions are all read from the mobile-number field, not the
                // nickname field.
                Beneficiary newBeneficiary = RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiary;
                newBeneficiary.aDesc = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                        "mMobileNumberTextInputEditText");
                newBeneficiary.eDesc = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                        "mMobileNumberTextInputEditText");
                newBeneficiary.accId = "";
                newBeneficiary.setAlias(ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                        "mMobileNumberTextInputEditText"));
                newBeneficiary.mobileNumber = "";
                BaseLookup lookup = RequestMoneyFragment.getBeneficiaryViewModel(fragment).selectedLookup.getValue();
                String lookupCode;
                if (lookup == null || (lookupCode = lookup.getCode()) == null) {
                    lookupCode = "";
                }
                newBeneficiary.serviceBic = lookupCode;
                newBeneficiary.setType(SendMoneyConfirmationViewModel.BeneficiaryType.Alias.getCode());
                sendMoneyViewModel = RequestMoneyFragment.getSendMoneyViewModel(fragment);
                receiver = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mMobileNumberTextInputEditText),
                        "mMobileNumberTextInputEditText");
                SessionHolder sessionHolder = SessionHolder.INSTANCE;
                CustProfile custProfile = SessionHolder.session.custProfile;
                customerId = String.valueOf(custProfile != null ? custProfile.getId() : null);
                amount = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                        "mAmountBeneficiariesListFragmentTextInputEditText");
                BaseLookup selectedLookup = RequestMoneyFragment.getBeneficiaryViewModel(fragment).selectedLookup.getValue();
                if (selectedLookup != null) {
                    String code = selectedLookup.getCode();
                    if (code != null) {
                        serviceBic = code;
                    }
                }
                requestType = "ALIAS";
            }
            // One request covers both new-entry branches. It is sent after the beneficiary is
            // filled, the reverse of the order on the saved paths.
            SendMoneyViewModel.transferRequestWithDefaults(sendMoneyViewModel, receiver, customerId, requestType, amount, null, true, serviceBic, 16);
            // The return is required because beneficiary and type are not assigned on this path,
            // so the final setType could not run. The type was already set on newBeneficiary
            // above.
            return;
        } else {
            // New beneficiary entered by IBAN
            SendMoneyViewModel sendMoneyViewModel = RequestMoneyFragment.getSendMoneyViewModel(fragment);
            SessionHolder sessionHolder = SessionHolder.INSTANCE;
            CustProfile custProfile = SessionHolder.session.custProfile;
            String customerId = String.valueOf(custProfile != null ? custProfile.getId() : null);
            String amount = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mAmountBeneficiariesListFragmentTextInputEditText),
                    "mAmountBeneficiariesListFragmentTextInputEditText");
            String iban = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mIBANInputEditText),
                    "mIBANInputEditText");
            // The add-beneficiary view model's bank name is what is passed as the BIC argument, or
            // "" when it holds no value.
            String enteredIbanValue = RequestMoneyFragment.getAddBeneficiaryViewModel(fragment).getBankName().getValue();
            sendMoneyViewModel.calculateFees("", customerId, "", amount, iban, true, enteredIbanValue != null ? enteredIbanValue : "");
            beneficiary = RequestMoneyFragment.getSendMoneyViewModel(fragment).beneficiary;
            beneficiary.aDesc = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                    "mBeneficiaryNicknameTextInputEditText");
            beneficiary.eDesc = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mBeneficiaryNicknameTextInputEditText),
                    "mBeneficiaryNicknameTextInputEditText");
            // The typed IBAN is stored as accId, the same text sent to calculateFees above.
            beneficiary.accId = ViewBindings.getTextValue((TextInputEditText) fragment._$_findCachedViewById(ResourceIds.mIBANInputEditText),
                    "mIBANInputEditText");
            beneficiary.setAlias("");
            beneficiary.mobileNumber = "";
            // The bank name is read again here; when it is null, serviceBic keeps its "" starting
            // value.
            ibanValue = RequestMoneyFragment.getAddBeneficiaryViewModel(fragment).getBankName().getValue();
            if (ibanValue != null) {
                serviceBic = ibanValue;
            }
            beneficiary.serviceBic = serviceBic;
            type = SendMoneyConfirmationViewModel.BeneficiaryType.Iban;
        }
        // Applies the type chosen by the saved alias, saved mobile, saved account or new IBAN
        // path.
        beneficiary.setType(type.getCode());
    }
}
