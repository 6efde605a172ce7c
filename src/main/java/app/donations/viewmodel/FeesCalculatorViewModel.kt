/*
 * Asks the server for the fee on a donation amount to a given business entity and publishes the
 * result as events. calculateFees fills a fee-calculation request with the amount, the receiver
 * and the sender's subscriber ID from the session profile. It sends that request through
 * DaoEndPoints rather than ApiClient. The aliased mappers turn both success and error into
 * FeesApi.FeesResult values, which are posted to feesResult after Loading.
 */
package app.donations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.fees.api.FeesApi.P2pErrorMapper as ErrorMapper
import app.fees.api.FeesApi
import app.fees.api.FeesApi.P2pSuccessMapper as ResponseBodyMapper
import app.fees.model2.FeesCalcToPersonPostData
import app.network.api.ApiClient
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class FeesCalculatorViewModel : ViewModel() {

    var disposables = io.reactivex.disposables.CompositeDisposable()

    val isLoading = MutableLiveData(false)
    val repository = FeesApi()
    var feesResult = SingleLiveEvent<FeesApi.FeesResult>()

    /**
     * amount is forwarded as the given string, with no parsing or checks here.
     */
    fun calculateFees(amount: String, receiverBusinessEntityID: String) {
        val data = FeesCalcToPersonPostData().apply {
            a2ARequest?.header?.srvID = "FeesCalc"
            a2ARequest?.body?.serviceName = "P2BDon"
            a2ARequest?.body?.transaction?.amount = amount
            // senderID becomes null when the session has no profile, and the request is still
            // sent.
            a2ARequest?.body?.custProfile?.senderID = SessionHolder.profileStore.profile?.subID
            a2ARequest?.body?.custProfile?.receiverBusinessEntityID = receiverBusinessEntityID
        }

        // Maps errors and the response to a result that starts with Loading, then posts each result
        val response = DaoEndPoints.p2pFeesCalc(data)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(ResponseBodyMapper)
            .onErrorReturn(ErrorMapper)
            .startWith(FeesApi.FeesResult.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer {
                feesResult.postValue(it)
            })
        response.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
