/*
 * Sealed request states: Loading, Success holding a ForgotPasswordMerchantResponse, or Failure
 * holding the thrown error.
 */
package app.network.mapping2

import app.createpassword.model.ForgotPasswordMerchantResponse

sealed class VerificationResult {
    object Loading : VerificationResult()
    data class Success(val response: ForgotPasswordMerchantResponse) : VerificationResult()
    data class Failure(val throwable: Throwable) : VerificationResult()
}
