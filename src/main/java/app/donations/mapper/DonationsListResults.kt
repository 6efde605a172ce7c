/*
 * Sealed states for the donations list request: a loading marker, a success wrapping the response,
 * or the thrown failure.
 */
package app.donations.mapper

import com.a2a.madfooatcom.donations.model.DonationsResponse

class DonationsListResults {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: DonationsResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
