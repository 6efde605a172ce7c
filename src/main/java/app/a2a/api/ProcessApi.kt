/*
 * Declares a Retrofit interface with one POST call and creates its service in `init`, so `service`
 * is ready once the constructor returns.
 */
package app.a2a.api

import app.a2a.model.ResendNewTokenPostData
import app.a2a.model.ResendNewTokenResponse
import app.network.retrofit.ApiServiceFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response
import io.reactivex.Single

class ProcessApi {

        val service: ProcessService

    interface ProcessService {
        /**
         * Wrapping the body in `Response` lets the Single emit non-2xx replies with their status
         * code instead of failing.
         */
        @POST("api/base/A2AProcess")
        fun resendNewToken(@Body request: ResendNewTokenPostData): Single<Response<ResendNewTokenResponse>>
    }

    init{
            service = ApiServiceFactory().createService(ProcessService::class.java)
        }
    }
