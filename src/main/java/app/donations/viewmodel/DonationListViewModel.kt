/*
 * Loads the list of donations and reports the request's progress and outcome as a stream of result
 * events. loadDonations sends a request tagged only with a service ID. It maps success and failure
 * to DonationsListResults.Result values and posts them to donationsResult after an initial
 * Loading. Subscriptions are collected in disposables and cleared when the view model is cleared.
 */
package app.donations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.donations.mapper.DonationsListResults
import app.donations.mapper.DonationsResponseMapper
import app.donations.mapper.ErrorMapper
import app.donations.model.Donations
import app.donations.model.DonationsPostData
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo

class DonationListViewModel : ViewModel() {

    var disposables = io.reactivex.disposables.CompositeDisposable()

    val repository = DonationsListResults()
    var donations = MutableLiveData<List<Donations>>()
    var donationsResult = SingleLiveEvent<DonationsListResults.Result>()


    fun loadDonations() {

        val data = DonationsPostData().apply {
            a2ARequest?.header?.srvID = "GetDonations"
        }

        // Maps errors and the response to a result that starts with Loading, then posts each result
        val response = ApiClient.processService
            .donations(data).compose(mapNetworkErrors())
            .compose(mapResponseErrors()).toObservable()
            .map(DonationsResponseMapper.instance).onErrorReturn(ErrorMapper.instance).startWith(DonationsListResults.Result.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(io.reactivex.functions.Consumer {
                donationsResult.postValue(it)
            })
        response.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription, so a request still in flight stops delivering
        // results once the owner is gone, while the container itself stays usable.
        disposables.clear()
    }

}
