/*
 * Loads the billing categories: loadCategories sends a Category request through the process
 * service and posts Idle, then Success or Failure, to categoriesEvent. disposables keeps the
 * subscription so onCleared can cancel a request still running.
 */
package app.billing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.request.CategoryPostData
import app.billing.state.RegBillingStates
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo

class CategoryViewModel : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val repository = RegBillingStates()

    var categoriesEvent = SingleLiveEvent<RegBillingStates.Outcome>()
    val elapsedTime = MutableLiveData<Long>()

    /**
     * Clearing cancels the category request if the screen goes away before it answers.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun loadCategories() {

        val request = CategoryPostData()
        request.request?.header?.srvID = "eFwatercom"
        request.request?.body?.requestType = "Category"

        // Emits Loading first, then the mapped response or the mapped error
        val categories = ApiClient.processService.category(request)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<RegBillingStates.Outcome> { RegBillingStates.Outcome.Success(it.body()!!) }
            .onErrorReturn { RegBillingStates.Outcome.Failure(it) }
            .startWith(RegBillingStates.Outcome.Idle)

        // Because onErrorReturn follows map, a null body that makes the !! throw also becomes
        // Failure. The stream then runs on IO and its outcomes are posted on the main thread.
        categories
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<RegBillingStates.Outcome> { categoriesEvent.postValue(it) })
                .addTo(disposables)

    }

}
