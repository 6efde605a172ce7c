/*
 * Upload result as Success with an UpdateResponse, Failure with a Throwable, or data-less Empty.
 */
package app.profile.remote

import a2a.custprofile.messages.UpdateResponse

class UploadOutcomes {
    sealed class UploadOutcome {
        data class Success(val response: UpdateResponse) : UploadOutcome()
        data class Failure(val throwable: Throwable) : UploadOutcome()
        object Empty : UploadOutcome()
    }
}
