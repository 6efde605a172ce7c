/*
 * Models a merchant create-PIN call as Idle, Success with its response, or Failure with the thrown
 * error.
 */
package app.network.mapper

import app.forgotpin.merchant.response.CreatePinMerchantResponse

class ProcessResults {
    sealed class Result2
    {
        object Idle : Result2()

        data class Success(val customerResponse: CreatePinMerchantResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
