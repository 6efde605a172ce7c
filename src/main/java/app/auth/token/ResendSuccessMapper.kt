/*
 * Unwraps the Retrofit response body into ResendResult.Success; in the repository chain only
 * responses that pass mapResponseErrors reach it.
 */
package app.auth.token

import app.a2a.model.ResendNewTokenResponse
import app.auth.token.ResendTokenRepository.ResendResult
import io.reactivex.functions.Function
import retrofit2.Response

object ResendSuccessMapper : Function<Response<ResendNewTokenResponse>, ResendResult> {
    override fun apply(it: Response<ResendNewTokenResponse>): ResendResult {
        return ResendResult.Success(it.body()!!)
    }
}
