package app.a2a.api

import app.a2a.model.ResendNewTokenPostData
import app.a2a.model.ResendNewTokenResponse
import app.network.retrofit.ApiServiceFactory
import b3.g0.a
import b3.g0.l
import b3.x
import t2.a.h

class ProcessApi {

        val service: ProcessService

    interface ProcessService {
        @l("api/base/A2AProcess")
        fun process(@a request: ResendNewTokenPostData): h<x<ResendNewTokenResponse>>
    }

    /**
     * The service is built once in init, so each ProcessApi instance reuses one ProcessService for
     * every call.
     */
    init{
            service = ApiServiceFactory().createService(ProcessService::class.java)
        }
    }
