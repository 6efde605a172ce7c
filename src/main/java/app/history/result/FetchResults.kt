/*
 * Closed set of merchant-history fetch states: loading, empty, success holding the response, or
 * failure holding its throwable.
 */
package app.history.result

import app.model.TransactionHistoryMerchantResponse

class FetchResults {
    sealed class FetchResult {

        object FetchLoading : FetchResult()

        /**
         * Not a data class, so equality is by identity; reuse instance so equality checks match.
         */
        class FetchEmpty : FetchResult() {
            companion object {
                val instance = FetchEmpty()
            }
        }

        data class FetchSuccess(val response: TransactionHistoryMerchantResponse) : FetchResult()

        data class FetchFailure(val throwable: Throwable) : FetchResult()
    }
}
