/*
 * Two state sets for beneficiary calls: Result is for a delete call, going Loading then Success or
 * Failure, and Outcome is for a get call.
 */
package app.network.mapping

import a2a.beneficiary.merchant.DeleteBeneficiariesResponse
import a2a.beneficiary.merchant.GetBeneficiaryResponse

class RequestResults {
    sealed class Result {
        object Loading : Result()

        data class Success(
            val response: DeleteBeneficiariesResponse
        ) : Result()

        data class Failure(
            val throwable: Throwable
        ) : Result()
    }

    /**
     * Unlike Result, Outcome adds Idle and GuestMode alongside Loading, and its Success carries
     * GetBeneficiaryResponse.
     */
    sealed class Outcome {
        object Idle : Outcome()

        object Loading : Outcome()

        /** No one is signed in, so nothing is asked for. */
        object GuestMode : Outcome()

        data class Success(
            val response: GetBeneficiaryResponse
        ) : Outcome()

        data class Failure(
            val throwable: Throwable
        ) : Outcome()
    }
}
