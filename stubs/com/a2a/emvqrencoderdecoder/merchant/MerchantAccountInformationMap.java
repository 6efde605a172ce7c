// Stand-in for the EMV merchant-QR model library's MerchantAccountInformationMap (see MerchantAccountInformation): account templates by EMV id (02 to 51).
package com.a2a.emvqrencoderdecoder.merchant;

import java.util.TreeMap;

public class MerchantAccountInformationMap extends TreeMap<Integer, MerchantAccountInformation> {

    public MerchantAccountInformationMap add(int id, MerchantAccountInformation information) {
        put(id, information);
        return this;
    }
}
