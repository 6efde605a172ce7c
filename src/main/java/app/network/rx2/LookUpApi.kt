/*
 * Builds a lookup request that names four lists in one comma-separated field, sends it through
 * ApiClient and exposes the outcome as a Flowable of Result. Subscribers first get Loading, then
 * one Success carrying the response body or one Failure carrying the error. Errors do not reach
 * onError, because onErrorReturn turns them into Failure values.
 */
package app.network.rx2

import app.api.validation.LookUpPostData
import app.api.validation.LookUpSpinnerResponse
import app.network.api.ApiClient
import retrofit2.Response
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Flowable
import io.reactivex.functions.Function

class LookUpApi {

    fun lookUp(): Flowable<Result> {
        val postData = LookUpPostData()
        // Each safe call skips its assignment without error if request, body, footer or header is
        // null.
        postData.request?.body?.lookUpName =
            "City,IDType,Nationality,Occupation"
        postData.request?.footer?.signature = null
        postData.request?.header?.srvID =
            "GetLookUp"
        return ApiClient.lookUpRegistrationSpinner(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(LookUpResponseMapper())
            .onErrorReturn(LookUpErrorMapper())
            .startWith(Result.Loading)
    }

    private class LookUpResponseMapper : Function<Response<LookUpSpinnerResponse>, Result> {
        override fun apply(t: Response<LookUpSpinnerResponse>): Result {
            // A null body makes !! throw inside map, and onErrorReturn then turns that exception
            // into Failure.
            return Result.Success(t.body()!!)
        }
    }

    private class LookUpErrorMapper : Function<Throwable, Result> {
        override fun apply(t: Throwable): Result {
            return Result.Failure(t)
        }
    }

    sealed class Result {
        data class Success(val response: LookUpSpinnerResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
        object Loading : Result()
    }
}
