package app.network.mapping

import app.api.validation.LookUpPostData
import app.api.validation.LookUpSpinnerResponse
import app.remote.api.DaoEndPoints
import b3.x
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import t2.a.d
import t2.a.n.c

class LookUpEndpoint {
    sealed class ResultLookUp {
        object Loading : ResultLookUp()
        data class Success(val response: LookUpSpinnerResponse) : ResultLookUp()
        data class Failure(val throwable: Throwable) : ResultLookUp()
    }

    fun lookUp(lookUpName: String): d<ResultLookUp> {
        val request = LookUpPostData().apply {
            // Safe calls skip an assignment without error when request, body, footer or header is
            // null, leaving that field unset.
            this.request?.body?.lookUpName = (lookUpName)
            // The signature is sent explicitly as null for this request.
            this.request?.footer?.signature = (null)
            this.request?.header?.srvID = ("GetLookUp")
        }

        return DaoEndPoints.lookUpRegistrationSpinner(request)
            .a(mapNetworkErrors)
            .a(mapResponseErrors)
            .b()
            .a(ResponseMapper)
            .b(ErrorMapper)
            .a(ResultLookUp.Loading)
    }

    private object ResponseMapper : c<x<LookUpSpinnerResponse>, ResultLookUp> {
        override fun apply(response: x<LookUpSpinnerResponse>): ResultLookUp {
            // The !! throws NullPointerException when b is null, so a missing body never becomes
            // Success.
            return ResultLookUp.Success(response.b!!)
        }
    }

    private object ErrorMapper : c<Throwable, ResultLookUp> {
        /**
         * Every throwable is wrapped as Failure; none are filtered or rethrown here.
         */
        override fun apply(throwable: Throwable): ResultLookUp {
            return ResultLookUp.Failure(throwable)
        }
    }
}
