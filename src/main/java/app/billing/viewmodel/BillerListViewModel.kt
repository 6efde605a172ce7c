/*
 * Loads the biller list for one category: loadBillers sends a BillersList request carrying the
 * category code and posts Idle, then Success or Failure, to billersEvent. Each subscription is
 * held in disposables until onCleared clears them.
 */
package app.billing.viewmodel

import androidx.lifecycle.ViewModel
import app.billing.request.BillersListPostData
import app.billing.state.BillStates
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.Category
import io.reactivex.rxkotlin.addTo

class BillerListViewModel : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val repository = BillStates()

    var billersEvent = SingleLiveEvent<BillStates.Outcome>()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Repeated calls are not cancelled against each other, so each posts its own outcomes.
     */
    fun loadBillers(category: Category) {

        val categoryCode = category.code

        val request = BillersListPostData()
        request.request?.header?.srvID = "eFwatercom"
        request.request?.body?.requestType = "BillersList"
        request.request?.body?.category = categoryCode

        // Emits Loading first, then the mapped response or the mapped error
        val billers = ApiClient.processService.billersList(request)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<BillStates.Outcome> { BillStates.Outcome.Success(it.body()!!) }
            .onErrorReturn { BillStates.Outcome.Failure(it) }
            .startWith(BillStates.Outcome.Idle)

        // observeOn comes before subscribeOn here, but subscribeOn still applies to the whole
        // upstream, so the request runs on IO and outcomes reach billersEvent on the main thread.
        billers
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(io.reactivex.functions.Consumer<BillStates.Outcome> { billersEvent.postValue(it) })
                .addTo(disposables)
    }

}
