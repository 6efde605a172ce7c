/*
 * Builds a ValidateNewToken request from the utr, pin and mobile number, and maps its single
 * response into a three-state ValidateResult stream. The request object is filled in place through
 * safe calls. Any null section of it leaves the matching fields unset instead of throwing.
 */
package app.auth.token

import app.a2a.model.A2AResponseWrapper
import app.a2a.model.ValidateOtpPostData
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Flowable

class ValidateTokenRepository {

    /**
     * Emits Loading first, then Success or Failure, and errors never reach onError. The request
     * goes through mirefenEndPoints, and the caller picks threads.
     */
    fun validateNewToken(
        utr: String,
        pin: String,
        mobileNumber: String
    ): Flowable<ValidateResult> {
        val post = ValidateOtpPostData()
        post.a2aRequest?.footer?.signature = null
        post.a2aRequest?.header?.srvID = "ValidateNewToken"
        // The utr and pin go under authenticate, while the mobile number goes under a separate jmp
        // section.
        post.a2aRequest?.body?.authenticate?.utr = utr
        post.a2aRequest?.body?.authenticate?.pin = pin
        post.a2aRequest?.body?.jmp?.mobNumber = mobileNumber

        return DaoEndPoints.mirefenEndPoints
            .validateNewToken(post)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(ValidateSuccessMapper)
            .onErrorReturn(ValidateErrorMapper)
            .startWith(ValidateResult.Loading)
    }

    /**
     * Callers switch on these three states; Loading carries no data, and Failure keeps the
     * original throwable.
     */
    sealed class ValidateResult {
        object Loading : ValidateResult()
        data class Success(val response: A2AResponseWrapper) : ValidateResult()
        data class Failure(val throwable: Throwable) : ValidateResult()
    }
}
