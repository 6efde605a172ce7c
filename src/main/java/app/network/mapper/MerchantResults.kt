/*
 * Models a merchant forgot-PIN call as Idle, Success with its response, or Failure with the thrown
 * error.
 */
package app.network.mapper

import app.forgotpin.merchant.response.ForgotPinMerchantResponse

class MerchantResults {

    sealed class Result
    {
        object Idle : Result()

        data class Success(val merchantResponse: ForgotPinMerchantResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
