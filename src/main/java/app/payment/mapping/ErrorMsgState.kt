/*
 * Holds three outcomes: Idle, Success wrapping a CompleteRequestPaymentResponse, or Failure
 * wrapping the raised Throwable.
 */
package app.payment.mapping

import app.payment.request.CompleteRequestPaymentResponse

class ErrorMsgState {
    sealed class State {
        object Idle : State()
        data class Success(val response: CompleteRequestPaymentResponse) : State()
        data class Failure(val throwable: Throwable) : State()
    }
}
