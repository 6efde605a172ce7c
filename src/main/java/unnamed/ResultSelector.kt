package unnamed

import app.addbill.api.AddBillApi
import app.client.core.efawateer.bill.repository.AddBillConfirmationRepository
import io.reactivex.functions.Function

/** Turns a failed add-bill request (ZERO: customer, ONE: merchant) into its Failure state. */
enum class ResultSelector : Function<Throwable, AddBillConfirmationRepository.Result> {
    ZERO, ONE;

    override fun apply(throwable: Throwable): AddBillConfirmationRepository.Result = AddBillApi.Result2.Failure(throwable)
}
