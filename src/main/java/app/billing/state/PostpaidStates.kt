/*
 * Sealed Outcome: one shared Idle object, Success with PostpaidInquireResponse, or Failure with a
 * Throwable.
 */
package app.billing.state

import com.a2a.madfooatcom.efawateercom.model.PostpaidInquireResponse

class PostpaidStates {
    sealed class Outcome {
        object Idle : Outcome()
        data class Success(val response: PostpaidInquireResponse) : Outcome()
        data class Failure(val throwable: Throwable) : Outcome()
    }
}
