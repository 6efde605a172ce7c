/*
 * Models a BulkInquiryResponse request as Loading, Success carrying the response, or Failure with
 * the error.
 */
package app.fees.result

import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse

class BulkInquiryResult {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: BulkInquiryResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
