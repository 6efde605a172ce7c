/*
 * Models a customer password request as Loading, then Success with its response or Failure with
 * the error.
 */
package app.network.mapping2

import app.createpassword.model.CreatePasswordCustomerResponse

class CustomerPasswordResult {
    sealed class Result {
        object Loading : Result()
        data class Success(val customerResponse: CreatePasswordCustomerResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
