// Stand-in for the EMV merchant-QR model library's MerchantAdditionalData (see MerchantAccountInformation): the additional data template (EMV id 62).
package com.a2a.emvqrencoderdecoder.merchant;

import app.emv.annotation.FieldId;

/** Public fields in EMV sub-field order; a null or empty value is left out when formatted. */
public class MerchantAdditionalData {
    @FieldId(Id = 1)
    public String billNumber;
    @FieldId(Id = 2)
    public String mobileNumber;
    @FieldId(Id = 3)
    public String storeLabel;
    @FieldId(Id = 5)
    public String referenceLabel;
    @FieldId(Id = 6)
    public String customerLabel;
    @FieldId(Id = 7)
    public String terminalLabel;
    @FieldId(Id = 8)
    public String purposeOfTransaction;

    public MerchantAdditionalData setAbillNumber(String value) {
        billNumber = value;
        return this;
    }

    public MerchantAdditionalData setBmobileNumber(String value) {
        mobileNumber = value;
        return this;
    }

    public MerchantAdditionalData setCstoreLabel(String value) {
        storeLabel = value;
        return this;
    }

    public MerchantAdditionalData setEreferenceLabel(String value) {
        referenceLabel = value;
        return this;
    }

    public MerchantAdditionalData setFcustomerLabel(String value) {
        customerLabel = value;
        return this;
    }

    public MerchantAdditionalData setGterminalLabel(String value) {
        terminalLabel = value;
        return this;
    }

    public MerchantAdditionalData setHpurposeOfTransaction(String value) {
        purposeOfTransaction = value;
        return this;
    }
}
