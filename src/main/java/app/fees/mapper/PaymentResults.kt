/*
 * Gives payment-purpose and fee-calculation requests each a sealed outcome: success holds the
 * parsed response, failure holds the Throwable, and a singleton object stands for an empty result.
 */
package app.fees.mapper

import com.a2a.madfooatcom.financialServices.moneytransfer.model.CalculateFeesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse

class PaymentResults {

    sealed class PurposesResult {
        data class PurposesSuccess(@JvmField val response: PaymentPurposesResponse) : PurposesResult()
        data class PurposesFailure(@JvmField val throwable: Throwable) : PurposesResult()
        object EmptyPurposesResult : PurposesResult()
    }

    sealed class FeesResult {
        data class FeesSuccess(val response: CalculateFeesResponse) : FeesResult()
        data class FeesFailure(val throwable: Throwable) : FeesResult()
        object EmptyFeesResult : FeesResult()
    }
}
