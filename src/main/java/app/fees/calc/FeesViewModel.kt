/*
 * Builds a fees-calculation request from an amount and receiver identifiers, sends it through the
 * shared API client and turns the reply into FeesApi.FeesResult values posted to result. Network
 * and response errors become the same result type, so observers get a value instead of a failed
 * stream. Each subscription is kept in a composite that is cleared with the ViewModel.
 */
package app.fees.calc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.fees.api.FeesApi.P2bErrorMapper as ErrorModelMapper
import app.fees.api.FeesApi
import app.fees.api.FeesApi.P2bSuccessMapper as ResponseBodyModelMapper
import app.fees.model2.FeesCalcToMerchantPostData
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class FeesViewModel : ViewModel() {

    val repository = FeesApi()

    private var disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    var result = SingleLiveEvent<FeesApi.FeesResult>()
    val feesResult = MutableLiveData<FeesApi.FeesResult>()
    val isLoading = MutableLiveData(true)
    val isLoaded = MutableLiveData(false)

    /**
     * Each call starts its own request, and all of its results go to result. receiverAlias and
     * receiverMerchentID may be null and are copied into the request as given.
     */
    fun calculateFees(
        amount: String,
        receiverAlias: String?,
        receiverMerchentID: String?

    ) {

        val postData = FeesCalcToMerchantPostData().apply {
            // Every assignment here uses safe calls, so if a2ARequest or a nested part is null,
            // the value is skipped without error.
            a2ARequest?.header?.srvID = "FeesCalc"
            a2ARequest?.body?.serviceName = "P2MQr"
            a2ARequest?.body?.transaction?.amount = amount
            a2ARequest?.body?.custProfile?.apply {
                // senderID is null when the session holds no customer profile.
                senderID = SessionHolder.profileStore.custProfile?.subID
                this.receiverAlias = receiverAlias
                this.receiverMerchentID = receiverMerchentID
            }
        }

        // Emits Loading first, then the mapped response or error; each result is posted from the main thread.
        val disposable = ApiClient.processService.feesCalcToMerchant(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(ResponseBodyModelMapper)
            .onErrorReturn(ErrorModelMapper)
            .startWith(FeesApi.FeesResult.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<FeesApi.FeesResult> { result.postValue(it) })
        // Registering the subscription lets onCleared dispose an unfinished request, so nothing is
        // posted after the ViewModel is gone.
        disposable.addTo(disposables)
    }


    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
