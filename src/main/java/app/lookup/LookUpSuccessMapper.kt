package app.lookup

import app.api.validation.LookUpSpinnerResponse
import app.lookup.LookUpRepository.LookUpResult
import b3.Response
import t2.a.n.Function

object LookUpSuccessMapper : Function<Response<LookUpSpinnerResponse>, LookUpResult> {
    override fun apply(response: Response<LookUpSpinnerResponse>): LookUpResult {
        // An empty body throws here, and the stream turns that into Failure.
        return LookUpResult.Success(response.body()!!)
    }
}
