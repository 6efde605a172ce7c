/*
 * Two closed state sets: one for loading a transaction history list (loading, empty, success,
 * failure) and one for a detail request that starts idle and ends in success or failure.
 */
package app.history.result

import a2a.custprofile.messages.UpdateResponse
import com.a2a.madfooatcom.transaction.model.TransactionHistoryResponse

class TransactionHistoryResults {

    sealed class HistoryResult {

        object HistoryLoading : HistoryResult()

        /**
         * Equality here is by identity, so checks only match the shared instance.
         */
        class HistoryEmpty : HistoryResult() {
            companion object {
                val instance = HistoryEmpty()
            }
        }

        data class HistorySuccess(val response: TransactionHistoryResponse) : HistoryResult()

        data class HistoryFailure(val throwable: Throwable) : HistoryResult()
    }

    sealed class DetailResult {

        object DetailIdle : DetailResult()

        data class DetailSuccess(val response: UpdateResponse) : DetailResult()

        data class DetailFailure(val throwable: Throwable) : DetailResult()
    }
}
