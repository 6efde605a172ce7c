/*
 * Merchant second-factor call states: Loading first, then Success holding the merchant response,
 * or Failure holding the thrown error.
 */
package login.transform

import auth.secondfactor.SecondFactorAuthenticationMerchantResponse

class SecondFactorResults {
    sealed class SecondFactorState {
        object Loading : SecondFactorState()
        data class Success(val response: SecondFactorAuthenticationMerchantResponse) : SecondFactorState()
        data class Failure(val throwable: Throwable) : SecondFactorState()
    }
}
