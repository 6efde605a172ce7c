/*
 * Models the outcomes of two requests as closed sets. Success carries a SendMoneyResponse or a
 * BaseResponse, failure carries the Throwable, and an empty singleton marks no result, so a when
 * over either set can be exhaustive.
 */
package app.fees.mapper

import app.beneficiary.model.SendMoneyResponse
import app.network.model.base.BaseResponse

class ApiResults {
    sealed class ResponseResult {
        data class SuccessResult(val response: SendMoneyResponse) : ResponseResult()
        data class FailureResult(val throwable: Throwable) : ResponseResult()
        object EmptyResult : ResponseResult()
    }

    sealed class DetailResult {
        data class Success(val response: BaseResponse) : DetailResult()
        data class Failure(val throwable: Throwable) : DetailResult()
        object EmptyDetailResult : DetailResult()
    }
}
