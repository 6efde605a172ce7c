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

class DonationListViewModel : ViewModel() {

    var disposables = t2.a.m.a()

    val repository = DonationsListResults()
    var donations = MutableLiveData<List<Donations>>()
    var donationsResult = SingleLiveEvent<DonationsListResults.Result>()


    /**
     * Each call builds and sends a new request; results always reach donationsResult, never
     * donations.
     */
    fun loadDonations() {

        // GetDonations needs only the service id; every other request field keeps its default.
        val data = DonationsPostData().apply {
            a2ARequest?.header?.srvID = "GetDonations"
        }

        // Maps errors and the response to a result that starts with Loading, then posts each result
        val response = ApiClient.processService
            .getDonations(data).a(mapNetworkErrors())
            .a(mapResponseErrors()).b()
            .a(DonationsResponseMapper.instance).b(ErrorMapper.instance).a(DonationsListResults.Result.Loading)
            .b(t2.a.q.a.b_4).a(t2.a.l.b.a.a()).a(t2.a.n.b {
                donationsResult.postValue(it)
            })
        // Pairs the subscription with disposables, the same object that onCleared acts on.
        e.g.a.d.k.b.a(response, disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }

}
