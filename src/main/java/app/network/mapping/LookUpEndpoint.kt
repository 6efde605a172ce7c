/*
 * Fetches a named lookup list and turns that call into a stream of states. lookUp builds the
 * request and passes the call through the shared error transformers. It then maps a response to
 * Success, turns any error into Failure and puts Loading in front. The two private mapper objects
 * hold no state, so one instance serves every call.
 */
package app.network.mapping

import app.api.validation.LookUpPostData
import app.api.validation.LookUpSpinnerResponse
import app.network.api.DaoEndPoints
import retrofit2.Response
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Observable
import io.reactivex.functions.Function

class LookUpEndpoint {
    sealed class LookUpResult {
        object Loading : LookUpResult()
        data class Success(@JvmField val response: LookUpSpinnerResponse) : LookUpResult()
        data class Failure(@JvmField val throwable: Throwable) : LookUpResult()
    }

    fun lookUp(lookUpName: String): Observable<LookUpResult> {
        val request = LookUpPostData().apply {
            // These are safe calls, so if request, body, footer or header is null, that assignment
            // is simply skipped.
            this.request?.body?.lookUpName = (lookUpName)
            this.request?.footer?.signature = (null)
            this.request?.header?.srvID = ("GetLookUp")
        }

        return DaoEndPoints.lookUpRegistrationSpinner(request)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(ResponseMapper)
            .onErrorReturn(ErrorMapper)
            .startWith(LookUpResult.Loading)
    }

    private object ResponseMapper : Function<Response<LookUpSpinnerResponse>, LookUpResult> {
        override fun apply(response: Response<LookUpSpinnerResponse>): LookUpResult {
            // A null body makes !! throw here, and onErrorReturn then turns that throw into
            // Failure.
            return LookUpResult.Success(response.body()!!)
        }
    }

    private object ErrorMapper : Function<Throwable, LookUpResult> {
        override fun apply(throwable: Throwable): LookUpResult {
            return LookUpResult.Failure(throwable)
        }
    }
}
