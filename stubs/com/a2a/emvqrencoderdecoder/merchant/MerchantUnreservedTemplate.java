// Stand-in for the EMV merchant-QR model library's MerchantUnreservedTemplate (see MerchantAccountInformation): one unreserved template (EMV ids 80 to 99).
package com.a2a.emvqrencoderdecoder.merchant;

import app.emv.annotation.FieldId;

import java.util.TreeMap;

/** Sub-field 00 is the globally unique identifier; context-specific values follow by id. */
public class MerchantUnreservedTemplate {
    @FieldId(Id = 0)
    public String aglobalUniqueIdentifier;
    public ContextSpecificData bcontextSpecificData = new ContextSpecificData();

    public MerchantUnreservedTemplate setAglobalUniqueIdentifier(String value) {
        aglobalUniqueIdentifier = value;
        return this;
    }

    /** Sets the value under the id (1 to 99); a null value is not added. */
    public MerchantUnreservedTemplate setContextSpecificData(int id, String value) {
        if (value != null) {
            bcontextSpecificData.put(id, value);
        }
        return this;
    }

    /** Context-specific values by sub-field id, in id order. */
    public static class ContextSpecificData extends TreeMap<Integer, String> {
    }
}
