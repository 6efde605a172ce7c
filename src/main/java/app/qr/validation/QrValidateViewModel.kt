/*
 * Sends a ValidateQr request carrying the given extra data and publishes the result on resultEvent
 * as Loading, then Success with the whole response, or Failure. Requests run on the io scheduler,
 * report on the main thread, and are disposed in onCleared.
 */
package app.qr.validation

import androidx.lifecycle.ViewModel
import app.common.live.Defaults
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import app.qr.model.GenerateQrPostData
import app.qr.state.GenerateQrState
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo

class QrValidateViewModel : ViewModel() {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var repository = GenerateQrState()

    val resultEvent = SingleLiveEvent<GenerateQrState.State>()

    fun validateQr(extraData: String) {
        val mData = GenerateQrPostData()

        mData.a2ARequest?.header?.srvID = "ValidateQr"
        mData.a2ARequest?.body?.extraData = extraData

        // The expiry and service name are filled only when EmptyText.text is "0"; otherwise they
        // keep whatever a new GenerateQrPostData holds.
        if (EmptyText.text == "0") {
            mData.a2ARequest?.body?.expiryAfter = Defaults.reference
            mData.a2ARequest?.body?.serviceName = "P2PQr"
        }

        val disposable = ApiClient.processService.validateQr(mData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<GenerateQrState.State> { GenerateQrState.State.Success(it) }
            .onErrorReturn { GenerateQrState.State.Failure(it) }
            .startWith(GenerateQrState.State.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { resultEvent.postValue(it) }

        // Register the subscription so that onCleared() releases it
        disposable.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        //Clearing the disposables from memory to avoid memory leakage.
        disposables.clear()
    }
}
