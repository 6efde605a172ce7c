/*
 * Defines the loading, success and failure states of a bill inquiry as a sealed result type.
 */
package app.net.rx

import app.bill.payment.CustomerResponse

class BillRepository {

    sealed class BillResult {

        object BillLoading : BillResult()

        data class BillSuccess(val response: CustomerResponse) : BillResult()

        data class BillFailure(val throwable: Throwable) : BillResult()
    }

}
