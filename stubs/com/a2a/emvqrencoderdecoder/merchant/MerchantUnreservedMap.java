// Stand-in for the EMV merchant-QR model library's MerchantUnreservedMap (see MerchantUnreservedTemplate): unreserved templates by EMV id.
package com.a2a.emvqrencoderdecoder.merchant;

import java.util.TreeMap;

public class MerchantUnreservedMap extends TreeMap<Integer, MerchantUnreservedTemplate> {
}
