// Stand-in for the EMV merchant-QR model library's MerchantInfoLanguageTemplate (see MerchantAccountInformation): the language template type (EMV id 64); the app never fills one.
package com.a2a.emvqrencoderdecoder.merchant;

public class MerchantInfoLanguageTemplate {
}
