/*
 * Requests a fee calculation for every amount in a list and emits Loading, then either one Success
 * holding all fee responses or a Failure. calculateFees builds one request, choosing the customer
 * or merchant form from the session, and PostDataMapper writes each amount into that same request
 * before sending it. SuccessMapper unwraps the response bodies and stores them in items, and
 * ErrorMapper turns any error that reaches it into Failure.
 */
package app.fees.result

import app.billing.request.FeesCalcEWalletMerchantPostData
import app.billing.request.FeesCalcEWalletPostData
import app.billing.request.FeesCalcEWalletResponse
import app.network.api.ApiClient
import app.network.api.calculateFees
import app.network.api.calculateMerchantFees
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response
import unnamed.UserSession

/**
 * Keeps the fee list of the latest calculateFees call and returns a copy of it inside Success.
 */
class FeesRepository {

    /**
     * Each stream from calculateFees starts with Loading and then emits exactly one Success or one
     * Failure.
     */
    sealed class Result {
        object Loading : Result()
        data class Success(val response: List<FeesCalcEWalletResponse>) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }

    /**
     * Success gets a separate list, not this instance. Each calculateFees call clears it, and each
     * result replaces its contents.
     */
    private val items = arrayListOf<FeesCalcEWalletResponse>()

    fun calculateFees(amount: List<String>): Observable<Result> {
        // A logged-in customer profile selects the e-wallet request, otherwise the merchant request is used
        val request = if (UserSession.current.user != null) {
            // The stored list is emptied when calculateFees is called, before the returned
            // Observable is subscribed, so the previous fees are dropped even if the new stream is
            // never subscribed.
            synchronized(items) { items.clear() }
            FeesCalcEWalletPostData().apply {
                // Service id and name are set once here, and only the amount changes per call; if
                // a2ARequest or a nested part is null, the safe calls skip the assignment.
                a2ARequest?.header?.srvID = "FeesCalc"
                a2ARequest?.body?.serviceName = "eFwaterPay"
                a2ARequest?.body?.custProfile?.id = UserSession.current.user?.subID
            }
        } else {
            synchronized(items) { items.clear() }
            FeesCalcEWalletMerchantPostData().apply {
                this.a2ARequest?.header?.srvID = "FeesCalc"
                this.a2ARequest?.body?.serviceName = "eFwaterPay"
                // The merchant form takes its profile id from the corporate user's oPID rather
                // than a customer subID.
                this.a2ARequest?.body?.custProfile?.id = UserSession.current.corporateUser?.oPID
            }
        }

        // flatMapSingle starts one call per amount, and toList gathers the results once all
        // succeed, in completion order rather than input order; amounts ["10", "20"] give a
        // Success with two responses, and an empty list gives a Success with an empty list.
        return Observable.fromIterable(amount).flatMapSingle(
                PostDataMapper(
                        if (request is FeesCalcEWalletPostData)
                            PostDataMapper.Kind.PRIMARY
                        else
                            PostDataMapper.Kind.SECONDARY,
                        request)
        ).toList()
                .mapResponseErrors2()
                .mapNetworkErrors()
                .toObservable()
                .map(
                        SuccessMapper( if (request is FeesCalcEWalletPostData)
                            PostDataMapper.Kind.PRIMARY
                        else
                            PostDataMapper.Kind.SECONDARY, this)
                ).onErrorReturn(
                        if (request is FeesCalcEWalletPostData)
                            ErrorMapper.PRIMARY
                        else
                            ErrorMapper.SECONDARY
                ).startWith(Result.Loading)
    }

    // Puts each amount into the shared request and sends it
    private class PostDataMapper(private val mode: Kind, private val request: Any) : Function<String, Single<Response<FeesCalcEWalletResponse>>> {

        /**
         * PRIMARY pairs with FeesCalcEWalletPostData and calculateFees, and SECONDARY with the
         * merchant form and calculateMerchantFees; a mismatched request fails the cast in apply.
         */
        enum class Kind { PRIMARY, SECONDARY }

        override fun apply(it: String): Single<Response<FeesCalcEWalletResponse>> {
            return when (mode) {
                Kind.PRIMARY -> {
                    (request as FeesCalcEWalletPostData).apply {
                        // The amount is written into the shared request object itself, so each
                        // call overwrites the value set for the previous amount.
                        a2ARequest?.body?.transaction?.amount = it
                    }.run { ApiClient.calculateFees(this) }
                }
                Kind.SECONDARY -> {
                    (request as FeesCalcEWalletMerchantPostData).apply {
                        this.a2ARequest?.body?.transaction?.amount = it
                    }.run { ApiClient.calculateMerchantFees(this) }
                }
            }
        }
    }

    private class SuccessMapper(private val mode: PostDataMapper.Kind, private val repo: FeesRepository) : Function<List<Response<FeesCalcEWalletResponse>>, Result> {
        override fun apply(it: List<Response<FeesCalcEWalletResponse>>): Result {
            when (mode) {
                PostDataMapper.Kind.PRIMARY -> {
                    // A response without a body makes !! throw, and onErrorReturn then turns the
                    // whole batch into a Failure.
                    val list = it.map { item -> item.body()!! }
                    // The lock keeps the clear and the refill together against the clears in
                    // calculateFees.
                    synchronized(repo.items) { repo.items.clear(); repo.items.addAll(list) }
                    return Result.Success(list)
                }
                PostDataMapper.Kind.SECONDARY -> {
                    val list = it.map { item -> item.body()!! }
                    synchronized(repo.items) { repo.items.clear(); repo.items.addAll(list) }
                    return Result.Success(list)
                }
            }
        }
    }

    private class ErrorMapper private constructor(private val mode: PostDataMapper.Kind) : Function<Throwable, Result> {

        companion object {
            /**
             * Both shared instances return a Failure holding the unchanged throwable.
             */
            val PRIMARY = ErrorMapper(PostDataMapper.Kind.PRIMARY)
            val SECONDARY = ErrorMapper(PostDataMapper.Kind.SECONDARY)
        }

        override fun apply(it: Throwable): Result {
            return Result.Failure(it)
        }
    }

}
