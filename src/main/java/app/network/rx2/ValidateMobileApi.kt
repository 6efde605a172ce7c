/*
 * Sends a mobile-number validation request through ApiClient and reports it as a Flowable of
 * ValidateMobileResult. Subscribers get Loading first, then one Success with the response body or
 * one Failure with the error. Errors never terminate the stream through onError because
 * onErrorReturn turns them into values. The mapper enums are single-constant singletons, so every
 * call reuses the same function instances.
 */
package app.network.rx2

import app.api.validation.ValidateMobileNumberRequest
import app.api.validation.ValidateMobileNumberResponse
import app.network.api.ApiClient
import retrofit2.Response
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Flowable
import io.reactivex.functions.Function

class ValidateMobileApi {

    fun validateMobile(mobileNumber: String): Flowable<ValidateMobileResult> {
        val postData = ValidateMobileNumberRequest()
        // If a2ARequest, header, body or custProfile is null, the safe calls skip the assignment
        // without error.
        postData.a2ARequest?.header?.srvID = "ValidateMobNo"
        postData.a2ARequest?.body?.custProfile?.mobileNumber = mobileNumber
        return ApiClient.processService.validateMobileNumber(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toFlowable()
            .map(ValidateMobileResponseMapper.INSTANCE)
            .onErrorReturn(ValidateMobileErrorMapper.INSTANCE)
            .startWith(ValidateMobileResult.Loading)
    }

    internal enum class ValidateMobileResponseMapper : Function<Response<ValidateMobileNumberResponse>,
        ValidateMobileResult> {
        INSTANCE;

        override fun apply(t: Response<ValidateMobileNumberResponse>): ValidateMobileResult {
            // A missing body makes !! throw inside map, and the downstream onErrorReturn turns
            // that into Failure instead of an onError signal.
            return ValidateMobileResult.Success(t.body()!!)
        }
    }

    internal enum class ValidateMobileErrorMapper : Function<Throwable, ValidateMobileResult> {
        INSTANCE;

        override fun apply(t: Throwable): ValidateMobileResult {
            return ValidateMobileResult.Failure(t)
        }
    }

    sealed class ValidateMobileResult {
        data class Success(val response: ValidateMobileNumberResponse) : ValidateMobileResult()
        data class Failure(val throwable: Throwable) : ValidateMobileResult()
        object Loading : ValidateMobileResult()
    }
}
