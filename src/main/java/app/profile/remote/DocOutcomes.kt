/*
 * Groups sealed results for fetching and submitting a merchant profile, so callers can branch
 * exhaustively with when.
 */
package app.profile.remote

import a2a.custprofile.messages.GetCustProfileMerchantResponse
import a2a.custprofile.messages.UpdateCustProfileMerchantResponse

class DocOutcomes {
    sealed class FetchOutcome {
        data class Success(val response: GetCustProfileMerchantResponse) : FetchOutcome()
        data class Failure(val throwable: Throwable) : FetchOutcome()
        /**
         * Loading holds no data, so one shared object serves every fetch.
         */
        object Loading : FetchOutcome()
    }

    sealed class SubmitOutcome {
        data class Success(val response: UpdateCustProfileMerchantResponse) :
            SubmitOutcome()

        data class Failure(val throwable: Throwable) : SubmitOutcome()
        object Empty : SubmitOutcome()
    }
}
