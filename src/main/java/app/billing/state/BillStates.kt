/*
 * Sealed Outcome: singleton Idle, Success carrying BillersListResponse, or Failure carrying a
 * Throwable.
 */
package app.billing.state

import app.billing.request.BillersListResponse

class BillStates {
    sealed class Outcome {
        object Idle : Outcome()
        data class Success(val response: BillersListResponse) : Outcome()
        data class Failure(val throwable: Throwable) : Outcome()
    }
}
