package app.fees.mapper

import com.a2a.madfooatcom.financialServices.moneytransfer.model.CalculateFeesResponse
import com.a2a.madfooatcom.financialServices.moneytransfer.model.PaymentPurposesResponse

class PaymentResults {

    /**
     * Success holds the parsed purposes response and Failure the thrown error; EmptyPurposesResult
     * carries no data.
     */
    sealed class PurposesResult {
        data class Success(val response: PaymentPurposesResponse) : PurposesResult()
        data class Failure(val throwable: Throwable) : PurposesResult()
        object EmptyPurposesResult : PurposesResult()
    }

    /**
     * Same shape for the fee calculation result.
     */
    sealed class FeesResult {
        data class Success(val response: CalculateFeesResponse) : FeesResult()
        data class Failure(val throwable: Throwable) : FeesResult()
        object EmptyFeesResult : FeesResult()
    }
}
