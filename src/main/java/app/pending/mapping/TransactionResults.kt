/*
 * Two sealed result hierarchies. One covers loading pending transactions: Idle, a success holding
 * a PendingTransactionResponse, or a failure holding a throwable. The other covers update calls:
 * Empty, a success holding an UpdateResponse, or a failure.
 */
package app.pending.mapping

import a2a.custprofile.messages.UpdateResponse
import com.a2a.madfooatcom.financialServices.pendingrequests.model.PendingTransactionResponse

class TransactionResults {
    sealed class PendingResultBase {
        object Idle : PendingResultBase()
        data class PendingSuccess(val response : PendingTransactionResponse) : PendingResultBase() {
            /**
             * Prints the short name Success, so a logged PendingSuccess matches the format of
             * ResultBase.Success.
             */
            override fun toString(): String = "Success(response=$response)"
        }
        data class PendingFailure(val throwable: Throwable) : PendingResultBase() {
            override fun toString(): String = "Failure(throwable=$throwable)"
        }
    }
    sealed class ResultBase {
        object Empty : ResultBase()
        data class Success(val response : UpdateResponse) : ResultBase()
        data class Failure(val throwable: Throwable) : ResultBase()
    }
}
