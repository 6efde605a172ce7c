package app.network.mapper

import app.forgotpin.merchant.response.ForgotPinMerchantResponse

class MerchantResults {

    /**
     * Sealed, so when over Idle, Success, Failure compiles without else.
     */
    sealed class Result2
    {
        object Idle : Result2()

        data class Success(val merchantResponse: ForgotPinMerchantResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
