/*
 * Sealed Outcome: one shared Idle object, Success with PrepaidInquireResponse, or Failure with a
 * Throwable.
 */
package app.billing.state

import com.a2a.madfooatcom.efawateercom.model.PrepaidInquireResponse

class PrepaidStates {
    sealed class Outcome {
        object Idle : Outcome()
        data class Success(val response: PrepaidInquireResponse) : Outcome()
        data class Failure(val throwable: Throwable) : Outcome()
    }
}
