package app.network.mapping

import a2a.beneficiary.merchant.AddBeneficiaryMerchantResponse

class ApiResults {
    /**
     * Only Success and Failure carry data; Idle and Loading are data-free markers.
     */
    sealed class Result {
        object Idle : Result()
        object Loading : Result()
        /** No one is signed in, so nothing is asked for. */
        object GuestMode : Result()
        data class Success(@JvmField val response: AddBeneficiaryMerchantResponse) : Result()
        data class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
