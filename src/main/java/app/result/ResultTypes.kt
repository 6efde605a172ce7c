/*
 * Sealed result states for two merchant payment flows, so a when over either needs no else branch.
 */
package app.result

import app.fees.model.Merchant2MerchantQrResponse
import app.fees.model.Person2MerchantResponse

// Result types for merchant flows


class ResultTypes {
    sealed class StatusResult {
        object Loading : StatusResult()
        data class Failure(val throwable: Throwable) : StatusResult()
        data class Success(val response: Merchant2MerchantQrResponse) : StatusResult()
    }

    /**
     * Unlike StatusResult, this starts from Idle rather than Loading and has no loading state.
     */
    sealed class PersonToMerchantResult {
        object Idle : PersonToMerchantResult()
        data class Success(val response: Person2MerchantResponse) : PersonToMerchantResult()
        data class Failure(val throwable: Throwable) : PersonToMerchantResult()
    }
}
