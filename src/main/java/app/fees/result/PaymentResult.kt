/*
 * Models a BulkPayListResponse request as Loading, Success carrying the response, or Failure with
 * the error.
 */
package app.fees.result

import app.billing.request.BulkPayListResponse

class PaymentResult  {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: BulkPayListResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
