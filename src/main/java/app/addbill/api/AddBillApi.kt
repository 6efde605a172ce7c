package app.addbill.api

import app.billing.request.AddBillResponse
import app.client.core.efawateer.bill.repository.AddBillConfirmationRepository

class AddBillApi {

    /** The add-bill request: under way (Empty), answered, or failed. */
    sealed class Result2 : AddBillConfirmationRepository.Result() {
        object Empty : Result2()
        data class Success(val response: AddBillResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
