/*
 * Models an EditBillResponse request as Loading, Success carrying the response, or Failure with
 * the error.
 */
package app.fees.result

import app.billing.request.EditBillResponse

class TransferResult {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: EditBillResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
