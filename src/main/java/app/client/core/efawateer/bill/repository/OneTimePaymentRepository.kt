package app.client.core.efawateer.bill.repository

import app.billing.request.CategoryResponse
import app.core.main.efawateer.addbill.repository.rx.ResultOfResponse
import io.reactivex.functions.Function
import retrofit2.Response

/** The states of the bill-category request; the values are ResultOfResponse's. */
class OneTimePaymentRepository {

    abstract class Result {
        companion object {
            /** The request is under way. */
            val Loading: Result
                get() = ResultOfResponse.Empty
        }
    }
}

/** A checked reply becomes Success with its body. */
object CategoryResultMapper : Function<Response<CategoryResponse>, OneTimePaymentRepository.Result> {
    override fun apply(response: Response<CategoryResponse>): OneTimePaymentRepository.Result =
        ResultOfResponse.Success(response.body()!!)
}

object CategoryErrorMapper : Function<Throwable, OneTimePaymentRepository.Result> {
    override fun apply(throwable: Throwable): OneTimePaymentRepository.Result = ResultOfResponse.Failure(throwable)
}
