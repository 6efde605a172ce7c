package app.network.mapping2

import app.createpassword.model.ForgotPasswordMerchantResponse

class VerificationResult {
    /**
     * Loading, Success carrying a merchant forgot-password response, or Failure.
     */
    sealed class Result2 {
        object Loading : Result2()
        data class Success(val response: ForgotPasswordMerchantResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
