/*
 * Loads the ExpiryAfter lookup from the remote service, publishes each state of that request
 * through expiryState and relays a generate tap through generateEvent. The request stream emits
 * Idle first, then a mapped summary or a mapped error. Its subscription stays in disposables until
 * onCleared clears it.
 */
package app.fees.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.network.common.NetworkErrorMapper
import com.a2a.madfooatcom.application.network.common.ResponseErrorMapper

import app.common.live.SingleLiveEvent
import app.transfer.person.model.ExpiryAfterPostData
import app.result2.OperationResult
import app.result2.SummaryBodyMapper
import app.result2.SummaryErrorMapper
import app.result2.SummarySingleAdapter
import app.network.api.ApiClient
import io.reactivex.rxkotlin.addTo

class ExpiryAfterViewModel: ViewModel() {
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    val expiryRepository = OperationResult()
    val loadingState = MutableLiveData<Boolean>()
    val expiryState = SingleLiveEvent<OperationResult.Result2>()
    val lookups = MutableLiveData<List<BaseLookup>>()

    /**
     * Builds a GetLookUp request that names the ExpiryAfter lookup. Every call starts a new
     * request and adds its subscription to disposables.
     */
    fun loadExpiryAfter() {
        val request = ExpiryAfterPostData()
        request.a2ARequest?.body?.lookUpName = "ExpiryAfter"
        request.a2ARequest?.footer?.signature = null
        request.a2ARequest?.header?.srvID = "GetLookUp"

        ApiClient.processService.expiryAfter(request)
                .compose(SummarySingleAdapter(NetworkErrorMapper))
                .compose(SummarySingleAdapter(ResponseErrorMapper))
                .toObservable()
                .map(SummaryBodyMapper.INSTANCE as io.reactivex.functions.Function<Any, OperationResult.Result2>)
                .onErrorReturn(SummaryErrorMapper.INSTANCE as io.reactivex.functions.Function<Throwable, OperationResult.Result2>)
                .startWith(OperationResult.Result2.Idle)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(io.reactivex.functions.Consumer<OperationResult.Result2> {
                    expiryState.postValue(it)
                })
                .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes an unfinished lookup request so it cannot post to expiryState afterwards.
        disposables.clear()
    }

    /** A tap on generate, which the screen answers as its generate button: the QR code, or the nickname alert. */
    val generateEvent = SingleLiveEvent<Unit>()

    fun generateQRCode() = generateEvent.setValue(Unit)
}
