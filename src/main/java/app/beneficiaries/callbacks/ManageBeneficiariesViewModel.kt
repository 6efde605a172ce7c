/*
 * Loads the beneficiary list for the customer or merchant flow chosen by EmptyText.text and posts
 * each state to a SingleLiveEvent. If SessionHolder.profileStore has no matching profile, a single
 * GuestMode value is emitted instead of calling the server. Otherwise the request is built with
 * step "4" and sent through ApiClient.processService. The response is mapped so Loading comes
 * first, followed by one result or mapped failure.
 */
package app.beneficiaries.callbacks

import androidx.lifecycle.ViewModel
import app.network.mapping.RequestOutcomeErrorMapper as GetFailureMapper
import app.network.mapping.ResultSetsStatusErrorMapper as GetMerchantFailureMapper
import app.network.mapping.GetBeneficiaryMerchantResponseMapper as GetMerchantResultMapper
import app.network.mapping.RequestResults
import app.network.mapping.ResponseToDebitMapper
import app.network.mapping.ResultSets
import a2a.beneficiary.merchant.GetBeneficaryPostData
import a2a.beneficiary.merchant.GetBeneficiaryMerchantPostData
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class ManageBeneficiariesViewModel : ViewModel() {

    private val beneficiaryRepository = RequestResults()
    private val merchantRepository = ResultSets()
    /**
     * This is public, so callers outside the class can add subscriptions that onCleared will also
     * dispose.
     */
    val disposables = CompositeDisposable()

    /**
     * Receives either GuestMode, or Loading followed by one result or failure, for the customer
     * flow.
     */
    val repositoryEvent = SingleLiveEvent<RequestResults.Outcome>()
    val merchantEvent = SingleLiveEvent<ResultSets.Status>()
    @JvmField val repositoryListEvent = SingleLiveEvent<RequestResults.Result>()
    @JvmField val merchantListEvent = SingleLiveEvent<ResultSets.Result>()
    val beneficiariesEvent = SingleLiveEvent<List<Beneficiary?>>()

    fun loadBeneficiaries() {
        // Each branch yields a Disposable. Any other value of EmptyText.text returns without
        // loading or posting anything.
        val loadDisposable = when (EmptyText.text) {
            "0" -> {
                // customer beneficiaries, step "4"

                when {
                    // The guest value still goes through subscribeOn and observeOn below, so it is
                    // posted on the main thread like a server result.
                    SessionHolder.profileStore.cust == null -> Observable.just<RequestResults.Outcome>(RequestResults.Outcome.GuestMode)
                    else -> {
                        val data = GetBeneficaryPostData()

                        data.a2ARequest?.header?.srvID = "MngBenf"
                        // This uses ?.toString(), so a missing subID stays null here rather than
                        // becoming the text "null".
                        data.a2ARequest?.body?.custProfile?.subID =
                            SessionHolder.profileStore.cust?.subID?.toString()
                        data.a2ARequest?.body?.stepNumber = "4"

                        // onErrorReturn turns any error into an Outcome, so the subscriber never
                        // gets an error callback. startWith puts Loading ahead of the server
                        // answer.
                        ApiClient.processService.getBeneficiaryAlt(data)
                            .compose(mapNetworkErrors()).compose(mapResponseErrors())
                            .toObservable()
                            .map(ResponseToDebitMapper.INSTANCE)
                            .onErrorReturn(GetFailureMapper.INSTANCE)
                            .startWith(RequestResults.Outcome.Loading)
                    }
                }.subscribeOn(Schedulers.io())

                    .observeOn(AndroidSchedulers.mainThread()).subscribe { outcome ->
                        repositoryEvent.postValue(outcome as RequestResults.Outcome)
                    }

            }


            "1" -> {
                // merchant beneficiaries, step "4"
                when {
                    // Only the merchant profile is checked here, and a customer profile has no
                    // effect on this branch.
                    SessionHolder.profileStore.merchant == null -> Observable.just<ResultSets.Status>(ResultSets.Status.GuestMode)
                    else -> {
                        val data = GetBeneficiaryMerchantPostData()

                        // merchant is non-null at this point, but a null entityID or oPID would be
                        // sent as the text "null".
                        data.a2ARequest?.body?.custProfile?.entityID =
                            SessionHolder.profileStore.merchant?.entityID.toString()
                        data.a2ARequest?.body?.custProfile?.oPID =
                            SessionHolder.profileStore.merchant?.oPID.toString()
                        data.a2ARequest?.body?.stepNumber = "4"
                        data.a2ARequest?.header?.srvID = "EntityManageBenef"
                        data.a2ARequest?.footer?.signature = null


                        // Same chain as the customer branch, but with the merchant mappers and
                        // ResultSets.Status values.
                        ApiClient.processService.getBeneficiaryMerchant(data)
                            .compose(mapNetworkErrors()).compose(mapResponseErrors())
                            .toObservable()
                            .map(GetMerchantResultMapper.INSTANCE)
                            .onErrorReturn(GetMerchantFailureMapper.INSTANCE)
                            .startWith(ResultSets.Status.Loading)
                    }
                }.subscribeOn(Schedulers.io())

                    .observeOn(AndroidSchedulers.mainThread()).subscribe { status ->
                        merchantEvent.postValue(status as ResultSets.Status)
                    }

            }
            else -> return


        }


        loadDisposable.addTo(disposables)
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels any load still in flight, so nothing is posted after the ViewModel is cleared.
        disposables.dispose()
    }

}
