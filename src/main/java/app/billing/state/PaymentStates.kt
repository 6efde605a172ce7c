/*
 * Exhaustive Outcome type: Idle object, Success holding PrepaidPayResponse, Failure holding a
 * Throwable.
 */
package app.billing.state

import app.billing.request.PrepaidPayResponse

class PaymentStates {
    sealed class Outcome {
        object Idle : Outcome()
        data class Success(val response: PrepaidPayResponse) : Outcome()
        data class Failure(val throwable: Throwable) : Outcome()
    }
}
