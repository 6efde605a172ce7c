/*
 * Sealed result states for a donation-details request: loading, success carrying the response, or
 * failure carrying the thrown error.
 */
package app.donations.mapper

import com.a2a.madfooatcom.donations.model.DonationsDetialsResponse

class DonationsDetailsResults {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: DonationsDetialsResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
