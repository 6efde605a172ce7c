// Stand-in for the EMV merchant-QR model library's payload object (see MerchantPayloadFunc): the top-level fields of a merchant-presented QR code.
package com.a2a.emvqrencoderdecoder.merchant;

import app.emv.annotation.FieldId;

/**
 * Public fields in EMV order (00, 01, 02-51, 52, 53, 54, 58, 59, 60, 62, 64, 80-99), which is
 * the order app.emv.encode.EmvFormatter writes them in. The CRC (63) is left to the caller.
 */
public class MerchantPayload {
    @FieldId(Id = 0)
    public String payloadFormatIndicator = "01";
    @FieldId(Id = 1)
    public Integer pointOfInitializationMethod;
    public MerchantAccountInformationMap merchantAccountInformation = new MerchantAccountInformationMap();
    @FieldId(Id = 52)
    public String merchantCategoryCode;
    @FieldId(Id = 53)
    public Integer transactionCurrency;
    @FieldId(Id = 54)
    public Double transactionAmount;
    @FieldId(Id = 58)
    public String countryCode;
    @FieldId(Id = 59)
    public String merchantName;
    @FieldId(Id = 60)
    public String merchantCity;
    public MerchantAdditionalData additionalData;
    public MerchantInfoLanguageTemplate merchantInfoLanguageTemplate;
    public MerchantUnreservedMap unreservedTemplates = new MerchantUnreservedMap();

    public MerchantPayload setUnreservedTemplate(int id, MerchantUnreservedTemplate template) {
        unreservedTemplates.put(id, template);
        return this;
    }
}
