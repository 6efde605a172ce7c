/*
 * Builds a fee-calculation request for a payment amount and returns it as an Rx stream of
 * FeesResult. The request shape depends on the session: a customer profile in SessionHolder
 * selects the customer cash-out fee call, and otherwise the merchant call is used. Both streams
 * emit FeesLoading first, then one FeesSuccess or FeesFailure. Neither sets a scheduler, so
 * threading is left to the caller.
 */
package app.net.rx

import app.cashout.a2a.CalcFeesCashoutMerchantPostData
import app.cashout.a2a.CalculateFeesCashOutPostData
import app.cashout.a2a.CalculateFeesCashOutResponseData
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import unnamed.SessionHolder

class FeesRepository {

    sealed class FeesResult {

        object FeesLoading : FeesResult()

        data class FeesSuccess(val response: CalculateFeesCashOutResponseData) : FeesResult()

        data class FeesFailure(val throwable: Throwable) : FeesResult()

    }

    /**
     * Reads the session when calculateFees is invoked, so the branch reflects the profile present
     * at that moment, not at subscription.
     */
    fun calculateFees(
        amount: String


    ): io.reactivex.Observable<FeesResult> = when {
        SessionHolder.profileStore.customer != null -> {
            val body = CalculateFeesCashOutPostData().apply {

                request?.header?.srvID = "FeesCalc"




                request?.body?.transaction?.amount = amount
                request?.body?.serviceName = "MirefenBillPayment"
                // The numeric subscriber id is sent as text. If the customer has no subID, the
                // sender id is set to null.
                request?.body?.custProfile?.senderID =
                    SessionHolder.profileStore.customer?.subID?.toString()
            }

            // Network and response errors are turned into FeesFailure, so the stream completes
            // normally instead of erroring.
            ApiClient.processService.calculateFeesCashOut(body)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<FeesResult>({ response -> FeesResult.FeesSuccess(response.body()!!) })
                .onErrorReturn({ throwable -> FeesResult.FeesFailure(throwable) })
                .startWith(FeesResult.FeesLoading)

        }
        else -> {
            // Reached whenever no customer profile is set. oPID is read through a safe call, so a
            // missing merchant sends a null oPID.
            val body = CalcFeesCashoutMerchantPostData().apply {
                a2ARequest?.header?.srvID = "FeesCalc"

                a2ARequest?.body?.transaction?.amount = amount
                a2ARequest?.body?.serviceName = "MerchantMirefenPayment"
                a2ARequest?.body?.custProfile?.oPID = SessionHolder.profileStore.merchant?.oPID

            }

            // Uses the same mapping as the customer branch, but against the merchant fee endpoint.
            ApiClient.processService.calcFeesCashoutMerchant(body)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<FeesResult>({ response -> FeesResult.FeesSuccess(response.body()!!) })
                .onErrorReturn({ throwable -> FeesResult.FeesFailure(throwable) })
                .startWith(FeesResult.FeesLoading)
        }
    }


}
