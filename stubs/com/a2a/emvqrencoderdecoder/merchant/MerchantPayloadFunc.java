// Stand-in for the EMV merchant-QR model library's MerchantPayloadFunc (see MerchantPayload): builds a payload.
package com.a2a.emvqrencoderdecoder.merchant;

import java.util.Locale;

public final class MerchantPayloadFunc {
    private MerchantPayloadFunc() {
    }

    /**
     * A dynamic payload (point of initiation 12) with the given account templates, merchant
     * category code (written as four digits), transaction currency, country code, merchant name
     * and city.
     */
    public static MerchantPayload CreateDynamic(MerchantAccountInformationMap accounts, int merchantCategoryCode,
                                                int transactionCurrency, String countryCode,
                                                String merchantName, String merchantCity) {
        MerchantPayload payload = new MerchantPayload();
        payload.pointOfInitializationMethod = 12;
        if (accounts != null) {
            payload.merchantAccountInformation = accounts;
        }
        payload.merchantCategoryCode = String.format(Locale.ENGLISH, "%04d", merchantCategoryCode);
        payload.transactionCurrency = transactionCurrency;
        payload.countryCode = countryCode;
        payload.merchantName = merchantName;
        payload.merchantCity = merchantCity;
        return payload;
    }
}
