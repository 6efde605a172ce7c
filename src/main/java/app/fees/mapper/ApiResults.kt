package app.fees.mapper

import app.beneficiary.model.SendMoneyResponse
import app.model.header.ResponseWrapper

class ApiResults {
    /**
     * Success carries the parsed send-money response, Failure the thrown error, and EmptyResult
     * holds no data.
     */
    sealed class ResponseResult {
        data class Success(val response: SendMoneyResponse) : ResponseResult()
        data class Failure(val throwable: Throwable) : ResponseResult()
        object EmptyResult : ResponseResult()
    }

    /**
     * Same three outcomes, for a ResponseWrapper detail call.
     */
    sealed class DetailResult {
        data class Success(val response: ResponseWrapper) : DetailResult()
        data class Failure(val throwable: Throwable) : DetailResult()
        object EmptyDetailResult : DetailResult()
    }
}
