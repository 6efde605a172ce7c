/*
 * Declares the merchant sign-in outcome as a sealed type: a singleton loading state, a success
 * holding the response, or a failure holding the throwable.
 */
package app.login.mapper

import com.a2a.madfooatcom.login.model.MerchantSignInResponse

class MerchantSignInResults {

    sealed class MerchantSignInResult {
        object MerchantLoading : MerchantSignInResult()
        data class MerchantSuccess(val response: MerchantSignInResponse) : MerchantSignInResult()
        data class MerchantFailure(val throwable: Throwable) : MerchantSignInResult()
    }


}
