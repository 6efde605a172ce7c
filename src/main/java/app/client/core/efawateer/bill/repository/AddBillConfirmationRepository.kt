package app.client.core.efawateer.bill.repository

import app.addbill.api.AddBillApi

/** The states of the add-bill request; the values are AddBillApi.Result2's. */
class AddBillConfirmationRepository {

    abstract class Result {
        companion object {
            /** The request is under way. */
            val Loading: Result
                get() = AddBillApi.Result2.Empty
        }
    }
}
