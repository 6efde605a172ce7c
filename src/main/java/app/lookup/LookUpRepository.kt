/*
 * Fetches several named lookup lists in one request and exposes the outcome as a stream of
 * LookUpResult values. The stream starts with Loading, then emits Success with the response body
 * or Failure with the error, through the two mapper objects.
 */
package app.lookup

import app.api.validation.LookUpPostData
import app.api.validation.LookUpSpinnerResponse
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Observable

class LookUpRepository {
    fun fetchLookUps(): Observable<LookUpResult> {
        val data = LookUpPostData().apply {
            // One comma-separated string asks for all seven lookup lists in a single call.
            request?.body?.lookUpName =
                "Occupation,PurposeofOpeningWallet,MonthlyIncome,SocialStatus,City,Nationality,IDType"
            request?.footer?.signature = null
            request?.header?.srvID = "GetLookUp"
        }

        return ApiClient.lookUpRegistrationSpinner(data)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(LookUpSuccessMapper)
            .onErrorReturn(LookUpFailureMapper)
            .startWith(LookUpResult.Loading)
    }

    sealed class LookUpResult {
        object Loading : LookUpResult()
        data class Success(val response: LookUpSpinnerResponse) : LookUpResult()
        data class Failure(val throwable: Throwable) : LookUpResult()
    }
}
