/*
 * Sealed outcome of a billers-list call: Empty, Success holding the response, or Failure holding
 * the thrown error.
 */
package app.mimevo.rx

import app.billing.request.BillersListResponse

class ResultOfBillersListResponse {

    sealed class Result {

        object Empty : Result()

        data class Success(
            val response: BillersListResponse
        ) : Result()

        data class Failure(
            val throwable: Throwable
        ) : Result()

    }
}
