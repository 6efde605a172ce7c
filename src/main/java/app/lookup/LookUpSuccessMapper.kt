/*
 * Wraps the response body in Success; a null body makes !! throw, which fetchLookUps then turns
 * into a Failure.
 */
package app.lookup

import app.api.validation.LookUpSpinnerResponse
import app.lookup.LookUpRepository.LookUpResult
import retrofit2.Response
import io.reactivex.functions.Function

object LookUpSuccessMapper : Function<Response<LookUpSpinnerResponse>, LookUpResult> {
    override fun apply(response: Response<LookUpSpinnerResponse>): LookUpResult {
        return LookUpResult.Success(response.body()!!)
    }
}
