/*
 * Sealed outcome for a confirm call: Idle, Success with its ConfirmRequestPaymentResponse, or
 * Failure with the Throwable.
 */
package app.payment.mapping

import app.payment.request.ConfirmRequestPaymentResponse

class ReportState {
    sealed class State {
        data class Failure(val throwable: Throwable) : State()
        object Idle : State()
        data class Success(val response: ConfirmRequestPaymentResponse) : State()
    }
}
