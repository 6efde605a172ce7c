/*
 * Models a BillInquiryResponse request as Loading, Success carrying the response, or Failure with
 * the error.
 */
package app.fees.result

import app.billing.request.BillInquiryResponse

class ResponseResult {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: BillInquiryResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
