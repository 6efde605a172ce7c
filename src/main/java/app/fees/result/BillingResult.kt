/*
 * Groups two sealed state types, each Loading, a Success carrying its response, or a Failure
 * carrying the thrown error.
 */
package app.fees.result

import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import app.billing.request.RemoveBillResponse

class BillingResult  {
    sealed class RegBillingResult {
        object Loading : RegBillingResult()
        data class Success(val response: GetRegBillingResponse) : RegBillingResult()
        data class Failure(val throwable: Throwable) : RegBillingResult()
    }


    /**
     * Same three states as RegBillingResult, but Success holds a RemoveBillResponse.
     */
    sealed class DataResult {
        object Loading : DataResult()
        data class Success(val response: RemoveBillResponse) : DataResult()
        data class Failure(val throwable: Throwable) : DataResult()
    }
}
