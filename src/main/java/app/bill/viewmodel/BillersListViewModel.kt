/*
 * Loads the billers of one category and, separately, narrows a biller list to those with at least
 * one enabled service type. Each outcome is exposed through its own SingleLiveEvent. loadBillers
 * posts Loading and then the mapped result or mapped error to billersResult. filterBillers keeps
 * the caller's list in billers, filters it in place and posts that same list to filteredBillers.
 */
package app.bill.viewmodel

import androidx.lifecycle.ViewModel
import app.client.core.efawateer.bill.repository.AddBillStepTwoRepository
import app.client.core.efawateer.bill.repository.BillersListErrorMapper
import app.client.core.efawateer.bill.repository.BillersListResultMapper
import app.billing.request.BillersListPostData
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum
import io.reactivex.rxkotlin.addTo

class BillersListViewModel : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val addBillStepTwoRepository = AddBillStepTwoRepository()
    var billersResult = SingleLiveEvent<AddBillStepTwoRepository.Result>()

    val billers = ArrayList<Enum>()
    var filteredBillers = SingleLiveEvent<ArrayList<Enum>>()

    fun loadBillers(category: Category) {
        val categoryCode = category.code
        val request = BillersListPostData()
        request.request?.header?.srvID = "eFwatercom"
        request.request?.body?.requestType = "BillersList"
        request.request?.body?.category = categoryCode
        // BillersListResultMapper converts the single response, and BillersListErrorMapper turns
        // any failure into a result after Loading has been emitted. Placing observeOn before
        // subscribeOn still delivers on the main thread, because subscribeOn only sets where the
        // upstream subscription runs.
        val d = DaoEndPoints.getBalersList(request)
            .mapNetworkErrors()
            .mapResponseErrors()
            .toObservable()
            .map(BillersListResultMapper)
            .onErrorReturn(BillersListErrorMapper)
            .startWith(AddBillStepTwoRepository.Result.Loading)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(io.reactivex.functions.Consumer<AddBillStepTwoRepository.Result> {
                billersResult.postValue(it)
            })
        d.addTo(disposables)

    }

    fun filterBillers(data: List<Enum>) {
        // New data replaces what billers held before, so repeated calls do not accumulate entries.
        billers.clear()
        billers.addAll(data)
        // Keep only billers that have at least one enabled service type
        val dataAfterFilter = billers.filter { biller ->
            var isHasFlag = false
            biller.billerSrvType.forEach { srv ->
                if (!isHasFlag)
                    // Once a true value is seen the flag is no longer reassigned, so a biller with
                    // service types [false, true, false] is kept. One with an empty list stays
                    // false and is dropped, and a null entry makes !! throw.
                    isHasFlag = srv?.isEnabled!!
            }
            isHasFlag
        }
        billers.clear()
        billers.addAll(dataAfterFilter)
        // The posted value is the billers list itself, not a copy, so a later filterBillers call
        // clears and refills the same list that observers hold.
        filteredBillers.postValue(billers)

    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        // Empties the list held as the current value, which is the billers instance once a post
        // from filterBillers has been delivered.
        filteredBillers.value?.clear()
    }


}
