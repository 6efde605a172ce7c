/*
 * Two state sets for merchant beneficiary calls: Result covers a delete, going Loading then
 * Success with DeleteBeneficiariesMerchantResponse or Failure.
 */
package app.network.mapping

import a2a.beneficiary.merchant.DeleteBeneficiariesMerchantResponse
import a2a.beneficiary.merchant.GetBeneficiaryMerchantResponse

class ResultSets {
    sealed class Result {
        object Loading : Result()

        data class Success(
            val response: DeleteBeneficiariesMerchantResponse
        ) : Result()

        data class Failure(
            val throwable: Throwable
        ) : Result()
    }

    /**
     * Status covers a get call and, besides Loading, Success and Failure, also has Idle and
     * GuestMode states.
     */
    sealed class Status {

        object Idle : Status()

        object Loading : Status()

        /** No one is signed in, so nothing is asked for. */
        object GuestMode : Status()

        data class Success(
            val response: GetBeneficiaryMerchantResponse
        ) : Status()

        data class Failure(
            val throwable: Throwable
        ) : Status()
    }
}
