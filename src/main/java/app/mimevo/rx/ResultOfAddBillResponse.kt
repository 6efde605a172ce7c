/*
 * Sealed outcome of an add-bill call: Empty, Success holding the response, or Failure holding the
 * thrown error.
 */
package app.mimevo.rx

import app.billing.request.AddBillResponse

class ResultOfAddBillResponse {

    sealed class Result {

        object Empty : Result()

        data class Success(
            val response: AddBillResponse
        ) : Result()

        data class Failure(
            val throwable: Throwable
        ) : Result()

    }
}
