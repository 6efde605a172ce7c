/*
 * Models a customer forgot-PIN call as Idle, Success with its response, or Failure with the thrown
 * error.
 */
package app.network.mapper

import app.forgotpin.merchant.response.ForgotPinCustomerResponse

class TransferResults {
    sealed class Result
    {
        object Idle : Result()

        data class Success(val customerResponse: ForgotPinCustomerResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
