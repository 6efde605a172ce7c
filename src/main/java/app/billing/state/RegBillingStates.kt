/*
 * Sealed Outcome with a singleton Idle, Success wrapping CategoryResponse and Failure wrapping a
 * Throwable.
 */
package app.billing.state

import app.billing.request.CategoryResponse

class RegBillingStates {
    sealed class Outcome {
        object Idle : Outcome()
        data class Success(val response: CategoryResponse) : Outcome()
        data class Failure(val throwable: Throwable) : Outcome()
    }
}
