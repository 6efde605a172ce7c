/*
 * Sealed outcome for a payment request: Idle, Success with its RequestPaymentResponse, or Failure
 * with the Throwable.
 */
package app.payment.mapping

import app.payment.request.RequestPaymentResponse

class RequestPaymentState {
    sealed class State {
        object Idle : State()
        data class Success(val response: RequestPaymentResponse) : State()
        data class Failure(val throwable: Throwable) : State()
    }
}
