// Stand-in for the EMV merchant-QR model library's MerchantAccountInformation (vendor library, not available): one merchant account template.
package com.a2a.emvqrencoderdecoder.merchant;

import app.emv.annotation.FieldId;

import java.util.TreeMap;

/**
 * Sub-field 00 is the globally unique identifier; the payment-network-specific entries follow
 * under their own ids. Public fields, in EMV order, are what app.emv.encode.EmvFormatter writes.
 */
public class MerchantAccountInformation {
    @FieldId(Id = 0)
    public String globalUniqueIdentifier;
    public PaymentNetworkSpecifics paymentNetworkSpecifics = new PaymentNetworkSpecifics();

    public MerchantAccountInformation setGlobalUniqueIdentifier(String globalUniqueIdentifier) {
        this.globalUniqueIdentifier = globalUniqueIdentifier;
        return this;
    }

    /** Adds the value under the id (1 to 99); a null value is not added. */
    public MerchantAccountInformation addPaymentNetworkSpecifics(int id, String value) {
        if (value != null) {
            paymentNetworkSpecifics.put(id, value);
        }
        return this;
    }

    /** Payment-network-specific values by sub-field id, in id order. */
    public static class PaymentNetworkSpecifics extends TreeMap<Integer, String> {
    }
}
