/*
 * Models a merchant password request as Loading, then Success with its response or Failure with
 * the error.
 */
package app.network.mapping2

import app.createpassword.model.CreatePasswordMerchantResponse

class MerchantPasswordResult {
    sealed class Result {
        object Loading : Result()
        data class Success(val merchantResponse: CreatePasswordMerchantResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
