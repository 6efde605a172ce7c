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

class DonationDetailsViewModel : ViewModel() {

    var disposables = t2.a.m.a()

    val repository = DonationsDetailsResults()
    var detailsResult = SingleLiveEvent<DonationsDetailsResults.Result>()
    var donationDetails = MutableLiveData<List<DonationsDetails>>()


    /**
     * id is sent unchanged as donationID, so each call requests one donation.
     */
    fun loadDonationDetails(id: Int) {

        // Only the service id, a null footer signature and the donation id are set; other fields
        // keep the defaults of DonationsDetailsPostData.
        val data = DonationsDetailsPostData().apply {
            a2ARequest?.header?.srvID = "GetDonationsDetails"
            a2ARequest?.footer?.signature = null
            a2ARequest?.body?.donations?.donationID = id
        }

        // Maps errors and the response to a result that starts with Loading, then posts each result
        val response = ApiClient.processService
            .getDonationsDetails(data).a(mapNetworkErrors())
            .a(mapResponseErrors()).b().a(DonationsDetailsResponseMapper.instance)
            .b(DetailsErrorMapper.instance).a(DonationsDetailsResults.Result.Loading)
            .b(t2.a.q.a.b_4).a(t2.a.l.b.a.a()).a(t2.a.n.b {
                detailsResult.postValue(it)
            })
        // Pairs the subscription with disposables, the same object that onCleared acts on.
        e.g.a.d.k.b.a(response, disposables)
    }

    /**
     * Runs when the ViewModel is cleared, after the screen that owns it is gone for good.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }

}
