/*
 * Requests the bill category list and posts the outcome to categoryResult. Loading comes first,
 * then the result built by CategoryResultMapper or, on any network or response error, by
 * CategoryErrorMapper. Each loadCategories call adds a new subscription to disposables, which
 * onCleared clears.
 */
package app.bill.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.client.core.efawateer.bill.repository.CategoryErrorMapper
import app.client.core.efawateer.bill.repository.CategoryResultMapper
import app.client.core.efawateer.bill.repository.OneTimePaymentRepository
import app.billing.request.CategoryPostData
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo

class CategoryViewModel : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val oneTimePaymentRepository = OneTimePaymentRepository()
    var categoryResult = SingleLiveEvent<OneTimePaymentRepository.Result>()
    val latestId = MutableLiveData<Long>()

    fun loadCategories() {
        val request = CategoryPostData()
        request.request?.header?.srvID = "eFwatercom"
        request.request?.body?.requestType = "Category"
        // The single response is turned into an Observable so startWith can emit Loading before
        // it. The work runs on the IO scheduler and delivery happens on the main thread.
        val d = DaoEndPoints.getCategory(request)
            .mapNetworkErrors()
            .mapResponseErrors()
            .toObservable()
            .map(CategoryResultMapper)
            .onErrorReturn(CategoryErrorMapper)
            .startWith(OneTimePaymentRepository.Result.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<OneTimePaymentRepository.Result> {
                categoryResult.postValue(it)
            })
        d.addTo(disposables)

    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes of an in-flight request so it posts nothing after the ViewModel is
        // cleared.
        disposables.clear()
    }
}
