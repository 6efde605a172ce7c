/*
 * Sealed result types for three network calls, each with a Loading marker, a Success holding the
 * parsed response, and a Failure holding the error. The history and request-money results add a
 * GuestMode case, used when there is no customer profile.
 */
package app.history.mapper

import app.api.validation.LookUpSpinnerResponse
import app.history.request.TransactionHistoryResponseData
import app.model.header.A2AResponseWrapper

class TransactionResults {


    sealed class LookUpResult {
        object Loading : LookUpResult()
        data class Success(val response: LookUpSpinnerResponse) : LookUpResult()
        data class Failure(val throwable: Throwable) : LookUpResult()
    }

    sealed class HistoryResult {
        object Loading : HistoryResult()
        data class Success(val response: A2AResponseWrapper) : HistoryResult()
        data class Failure(val throwable: Throwable) : HistoryResult()
        /**
         * GuestMode is a plain class, not an object, so each instance is distinct and is equal
         * only to itself.
         */
        class GuestMode : HistoryResult()
    }

    sealed class RequestMoneyResult {
        object Loading : RequestMoneyResult()
        data class Success(val response: TransactionHistoryResponseData) : RequestMoneyResult()
        data class Failure(val throwable: Throwable) : RequestMoneyResult()
        class GuestMode : RequestMoneyResult()
    }


}
