/*
 * Sealed states for a donation confirmation request: loading, success with the confirmation
 * response, or failure with its throwable.
 */
package app.donations.mapper

import app.donations.model.DonationsConfirmationResponse

class DonationsResults {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: DonationsConfirmationResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
