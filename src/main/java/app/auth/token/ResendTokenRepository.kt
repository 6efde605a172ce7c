/*
 * Builds a SetNewToken request and returns a stream of ResendResult states. The stream emits
 * Loading first, then Success from ResendSuccessMapper or Failure from ResendErrorMapper, so
 * failures arrive as values and not through onError. Subscribing and thread choice are left to the
 * caller.
 */
package app.auth.token

import app.a2a.api.ProcessApi
import app.a2a.model.ResendNewTokenPostData
import app.a2a.model.ResendNewTokenResponse
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Flowable

class ResendTokenRepository {

    private val api = ProcessApi()

    fun resendNewToken(
        mobileNumber: String,
        useEmail: Boolean
    ): Flowable<ResendResult> {
        val post = ResendNewTokenPostData()
        post.a2aRequest?.footer?.signature = null
        post.a2aRequest?.header?.srvID = "SetNewToken"
        // The one mobileNumber argument fills either the email field or the mobile field, never
        // both.
        if (useEmail) {
            post.a2aRequest?.body?.custProfile?.email = mobileNumber
        } else {
            post.a2aRequest?.body?.custProfile?.mobileNumber = mobileNumber
        }
        return api.service.resendNewToken(post)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(ResendSuccessMapper)
            .onErrorReturn(ResendErrorMapper)
            .startWith(ResendResult.Loading)
    }

    /**
     * Loading is a single shared object, while Success and Failure are data classes compared by
     * value.
     */
    sealed class ResendResult {
        object Loading : ResendResult()
        data class Success(val response: ResendNewTokenResponse) :
            ResendResult()

        data class Failure(val throwable: Throwable) : ResendResult()
    }
}
