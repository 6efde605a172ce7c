package app.mimevo.rx

import app.billing.request.BillersListResponse
import app.client.core.efawateer.bill.repository.AddBillStepTwoRepository

class ResultOfResponseK {

    /** The billers request: under way (Empty), answered, or failed. */
    sealed class Result2 : AddBillStepTwoRepository.Result() {
        object Empty : Result2()
        data class Success(val response: BillersListResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
