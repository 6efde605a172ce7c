package app.network.mapping

import a2a.beneficiary.merchant.AddBeneficiaryMerchantResponse

class ApiResults {
    /**
     * Only Success and Failure carry data; Idle and Loading are data-free markers.
     */
    sealed class Result {
        object Idle : Result()
        object Loading : Result()
        /** No merchant is signed in: nothing was sent. */
        object GuestMode : Result()
        data class Success(val response: AddBeneficiaryMerchantResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
