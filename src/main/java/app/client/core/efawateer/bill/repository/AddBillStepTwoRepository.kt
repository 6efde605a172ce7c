package app.client.core.efawateer.bill.repository

import app.billing.request.BillersListResponse
import app.mimevo.rx.ResultOfResponseK
import io.reactivex.functions.Function
import retrofit2.Response

/** The states of the billers-of-a-category request; the values are ResultOfResponseK.Result2's. */
class AddBillStepTwoRepository {

    abstract class Result {
        companion object {
            /** The request is under way. */
            val Loading: Result
                get() = ResultOfResponseK.Result2.Empty
        }
    }
}

/** A checked reply becomes Success with its body. */
object BillersListResultMapper : Function<Response<BillersListResponse>, AddBillStepTwoRepository.Result> {
    override fun apply(response: Response<BillersListResponse>): AddBillStepTwoRepository.Result =
        ResultOfResponseK.Result2.Success(response.body()!!)
}

object BillersListErrorMapper : Function<Throwable, AddBillStepTwoRepository.Result> {
    override fun apply(throwable: Throwable): AddBillStepTwoRepository.Result = ResultOfResponseK.Result2.Failure(throwable)
}
