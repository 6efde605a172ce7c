/*
 * Sealed Outcome with a singleton Idle, Success wrapping PostpaidPayResponse and Failure wrapping
 * a Throwable.
 */
package app.billing.state

import app.billing.request.PostpaidPayResponse

class InquiryStates {
    sealed class Outcome {
        object Idle : Outcome()
        data class Success(val response: PostpaidPayResponse) : Outcome()
        data class Failure(val throwable: Throwable) : Outcome()
    }
}
