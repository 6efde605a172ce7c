/*
 * Builds fee-calculation requests for four transfer kinds (M2B, M2P, P2B and P2P) and turns each
 * endpoint call into an Observable of FeesResult. Each fetch method fills a post-data object from
 * its arguments and the current SessionHolder profile. It passes that object to the matching
 * DaoEndPoints call, runs the result through the two shared error transformers, and maps the
 * outcome with a pair of singleton Function objects. Subscribers get Loading first, then one
 * Success or Failure item, because upstream errors are turned into Failure items instead of ending
 * the stream. calculateFees and calculateMerchantFees are thin adapters over the P2P and M2P
 * fetches.
 */
package app.fees.api

import app.fees.model2.FeesCalcMerchantToBusinessPostData
import app.fees.model2.FeesCalcMerchantToPersonPostData
import app.fees.model2.FeesCalcResponse
import app.fees.model2.FeesCalcToBusinessPostData
import app.fees.model2.FeesCalcToPersonPostData
import app.network.api.DaoEndPoints
import retrofit2.Response
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Observable
import io.reactivex.functions.Function
import unnamed.SessionHolder

class FeesApi {

    fun fetchM2bFeesCalc(amount: String, businessEntityId: String?,
                         receiverAlias: String?): Observable<FeesResult> {

        // The request is built as soon as the method is called, not on subscribe, so the session
        // profile is read at that moment. Each ?. step means a null a2ARequest, header, body,
        // transaction or custProfile silently skips that assignment instead of throwing.
        val request = FeesCalcMerchantToBusinessPostData().apply {
            a2ARequest?.header?.srvID = "FeesCalc"
            a2ARequest?.body?.serviceName = "M2B"
            a2ARequest?.body?.transaction?.amount = amount
            // Merchant flows name the sender by the merchant profile's oPID. If the session has no
            // merchant profile, null is sent.
            a2ARequest?.body?.custProfile?.oPID = SessionHolder.profileStore.merchantCustProfile?.oPID
            a2ARequest?.body?.custProfile?.businessentityID = businessEntityId
            a2ARequest?.body?.custProfile?.receiverAlias = receiverAlias
        }

        // Rx chain: compose error mappers, toFlowable, map, onErrorReturn, startWith
        return DaoEndPoints
                .m2bFeesCalc(request)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(M2bSuccessMapper)
                .onErrorReturn(M2bErrorMapper)
                .startWith(FeesResult.Loading)
    }

    /**
     * Stateless singleton shared by every M2B call. It unwraps the response body into Success.
     */
    object M2bSuccessMapper : Function<Response<FeesCalcResponse>, FeesResult> {

        /**
         * The !! throws NullPointerException when response.body() is null, instead of producing a
         * Success with a null response.
         */
        override fun apply(response: Response<FeesCalcResponse>) =
                FeesResult.Success(response.body()!!)
    }

    /**
     * Any upstream error becomes a Failure item, including the NullPointerException that
     * M2bSuccessMapper raises on an empty body, and the stream then completes normally.
     */
    object M2bErrorMapper : Function<Throwable, FeesResult> {

        override fun apply(throwable: Throwable) =
                FeesResult.Failure(throwable)
    }

    /**
     * Here the mobile number comes before the alias. calculateMerchantFees swaps them, so
     * calculateMerchantFees("10", "ali", "0790") calls fetchM2pFeesCalc("10", "0790", "ali").
     */
    fun fetchM2pFeesCalc(amount: String, receiverMobileNumber: String?,
                         receiverAlias: String?): Observable<FeesResult> {

        val request = FeesCalcMerchantToPersonPostData().apply {
            a2ARequest?.header?.srvID = "FeesCalc"
            a2ARequest?.body?.serviceName = "M2P"
            a2ARequest?.body?.transaction?.amount = amount
            a2ARequest?.body?.custProfile?.oPID = SessionHolder.profileStore.merchantCustProfile?.oPID
            a2ARequest?.body?.custProfile?.receiverMobNo = receiverMobileNumber
            a2ARequest?.body?.custProfile?.receiverAlias = receiverAlias
        }

        // This is the same pipeline as the M2B fetch. Only the endpoint and the mapper objects
        // differ.
        return DaoEndPoints
                .m2pFeesCalc(request)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(M2pSuccessMapper)
                .onErrorReturn(M2pErrorMapper)
                .startWith(FeesResult.Loading)
    }

    object M2pSuccessMapper : Function<Response<FeesCalcResponse>, FeesResult> {

        override fun apply(response: Response<FeesCalcResponse>) =
                FeesResult.Success(response.body()!!)
    }

    object M2pErrorMapper : Function<Throwable, FeesResult> {

        override fun apply(throwable: Throwable) =
                FeesResult.Failure(throwable)
    }

    fun fetchP2bFeesCalc(amount: String, receiverBusinessId: String?, receiverAlias: String?): Observable<FeesResult> {

        val request = FeesCalcToBusinessPostData().apply {
            a2ARequest?.header?.srvID = "FeesCalc"
            a2ARequest?.body?.serviceName = "P2B"
            a2ARequest?.body?.transaction?.amount = amount
            // Person-originated flows send the customer profile's subID as senderID, unlike the
            // oPID used by the merchant flows. If there is no customer profile, null is sent.
            a2ARequest?.body?.custProfile?.senderID = SessionHolder.profileStore.custProfile?.subID
            a2ARequest?.body?.custProfile?.receiverBusinessID = receiverBusinessId
            a2ARequest?.body?.custProfile?.receiverAlias = receiverAlias
        }


        // Because onErrorReturn sits after map, a missing body here also ends as a Failure rather
        // than an onError signal.
        return DaoEndPoints
                .p2BFeesCalc(request)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(P2bSuccessMapper)
                .onErrorReturn(P2bErrorMapper)
                .startWith(FeesResult.Loading)


    }

    object P2bSuccessMapper : Function<Response<FeesCalcResponse>, FeesResult> {

        override fun apply(response: Response<FeesCalcResponse>) =
                FeesResult.Success(response.body()!!)
    }

    object P2bErrorMapper : Function<Throwable, FeesResult> {

        override fun apply(throwable: Throwable) =
                FeesResult.Failure(throwable)
    }

    /**
     * The alias comes before the mobile number, the same order calculateFees takes, so that
     * adapter passes its arguments straight through.
     */
    fun fetchP2pFeesCalc(amount: String, receiverAlias: String?, receiverMobileNumber: String?): Observable<FeesResult> {

        val request = FeesCalcToPersonPostData().apply {
            a2ARequest?.header?.srvID = "FeesCalc"
            a2ARequest?.body?.serviceName = "P2P"
            a2ARequest?.body?.transaction?.amount = amount
            a2ARequest?.body?.custProfile?.senderID = SessionHolder.profileStore.custProfile?.subID
            a2ARequest?.body?.custProfile?.receiverAlias = receiverAlias
            a2ARequest?.body?.custProfile?.receiverMobileNumber = receiverMobileNumber
        }

        // startWith puts Loading ahead of whatever the chain emits, so a subscriber's first item
        // is Loading even when the request fails.
        return DaoEndPoints
                .p2pFeesCalc(request)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(P2pSuccessMapper)
                .onErrorReturn(P2pErrorMapper)
                .startWith(FeesResult.Loading)
    }

    /**
     * This mapper behaves the same as the other three success mappers, one object per flow.
     */
    object P2pSuccessMapper : Function<Response<FeesCalcResponse>, FeesResult> {

        override fun apply(response: Response<FeesCalcResponse>) =
                FeesResult.Success(response.body()!!)
    }

    object P2pErrorMapper : Function<Throwable, FeesResult> {

        override fun apply(throwable: Throwable) =
                FeesResult.Failure(throwable)
    }

    /** The P2P fee quote as the beneficiary list asks for it: alias before mobile number. */
    fun calculateFees(amount: String, receiverAlias: String?, receiverMobileNumber: String?): Observable<FeesResult> =
            fetchP2pFeesCalc(amount, receiverAlias, receiverMobileNumber)

    /** The M2P fee quote as the beneficiary list asks for it: alias before mobile number. */
    fun calculateMerchantFees(amount: String, receiverAlias: String?, receiverMobileNumber: String?): Observable<FeesResult> =
            fetchM2pFeesCalc(amount, receiverMobileNumber, receiverAlias)

    /**
     * A sealed hierarchy, so a when over FeesResult can cover Loading, Success and Failure without
     * an else branch.
     */
    sealed class FeesResult {

        // Loading is a single shared instance, so identity and equality checks both match it.
        object Loading : FeesResult()

        // data is a read-only alias for response. Equality and copy come from the data class and
        // compare response only.
        data class Success(val response: FeesCalcResponse) : FeesResult() {
            val data get() = response
        }

        // Failure keeps the original throwable, so callers can still tell a network error from one
        // raised by the error transformers or the mappers.
        data class Failure(val throwable: Throwable) : FeesResult()
    }
}
