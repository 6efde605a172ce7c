/*
 * Unwraps the Retrofit response body into ValidateResult.Success; in the repository chain only
 * responses that pass mapResponseErrors reach it.
 */
package app.auth.token

import app.a2a.model.A2AResponseWrapper
import app.auth.token.ValidateTokenRepository.ValidateResult
import io.reactivex.functions.Function
import retrofit2.Response

object ValidateSuccessMapper : Function<Response<A2AResponseWrapper>, ValidateResult> {
    override fun apply(it: Response<A2AResponseWrapper>): ValidateResult {
        return ValidateResult.Success(it.body()!!)
    }
}
