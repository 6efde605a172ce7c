/*
 * Models a customer create-PIN call as Idle, Success with its response, or Failure with the thrown
 * error.
 */
package app.network.mapper

import app.forgotpin.merchant.response.CreatePinCustomerResponse

class CustomerResults {
    sealed class Result2
    {
        object Idle : Result2()

        data class Success(val customerResponse: CreatePinCustomerResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
