/*
 * Fetches the details of one donation by ID and exposes each stage of that request as a result
 * event. loadDonationDetails builds a request body, sends it on an IO thread, and turns both
 * success and failure into result values. It posts those values to detailsResult, starting with
 * Loading. Every subscription is held in disposables so that onCleared can stop any request still
 * in flight.
 */
package app.donations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.donations.mapper.DetailsErrorMapper
import app.donations.mapper.DonationsDetailsResponseMapper
import app.donations.mapper.DonationsDetailsResults
import app.donations.model.DonationsDetails
import app.donations.model.DonationsDetailsPostData
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo

class DonationDetailsViewModel : ViewModel() {

    var disposables = io.reactivex.disposables.CompositeDisposable()

    val repository = DonationsDetailsResults()
    var detailsResult = SingleLiveEvent<DonationsDetailsResults.Result>()
    var donationDetails = MutableLiveData<List<DonationsDetails>>()


    /**
     * Each call starts a new request and adds it to disposables; an earlier request that is still
     * running is not cancelled, so both post their results.
     */
    fun loadDonationDetails(id: Int) {

        // If any object in a safe-call chain is null, that field is silently left unset and the
        // request is still sent.
        val data = DonationsDetailsPostData().apply {
            a2ARequest?.header?.srvID = "GetDonationsDetails"
            a2ARequest?.footer?.signature = null
            a2ARequest?.body?.donations?.donationID = id
        }

        // Maps errors and the response to a result that starts with Loading, then posts each result
        val response = ApiClient.processService
            .donationsDetails(data).compose(mapNetworkErrors())
            .compose(mapResponseErrors()).toObservable().map(DonationsDetailsResponseMapper.instance)
            .onErrorReturn(DetailsErrorMapper.instance).startWith(DonationsDetailsResults.Result.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(io.reactivex.functions.Consumer {
                detailsResult.postValue(it)
            })
        response.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
