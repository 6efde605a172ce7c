/*
 * Submits a donation to a business entity and reports its progress and outcome as result events.
 * Before submitting, the screen sets reference, isChecked and isEnabled. submitDonation reads
 * their current values once, combines them with the amount, the entity ID and the session profile,
 * and sends the confirmation request. Success and failure both become DonationsResults.Result
 * values, posted to donationResult after Loading.
 */
package app.donations.viewmodel

import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.donations.mapper.DonationsDetailsBodyMapper
import app.donations.mapper.DonationsResults
import app.donations.mapper.ThrowableMapper
import app.donations.model.DonationsConfirmationPostData
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class P2BDonationViewModel : ViewModel() {

    var disposables = io.reactivex.disposables.CompositeDisposable()

    val repository = DonationsResults()
    var donationResult = SingleLiveEvent<DonationsResults.Result>()
    val reference = SingleLiveEvent<String>()
    val isEnabled = SingleLiveEvent<Boolean>()
    val isChecked = SingleLiveEvent<Boolean>()

    fun submitDonation(amount: String, businessentityID: String) {

        // Values are read at call time, so changes to these fields after submitDonation returns do
        // not affect the request already built.
        val pin = reference.value

        // An unset isChecked or isEnabled counts as false, and an unset reference is sent as an
        // empty PIN below.
        val lwpt = isChecked.value ?: false

        val lwtd = isEnabled.value ?: false

        val data = DonationsConfirmationPostData().apply {
            a2ARequest?.header?.srvID = "P2BDon"
            a2ARequest?.body?.transaction?.amount = amount
            a2ARequest?.body?.authenticate?.lWPT = lwpt
            a2ARequest?.body?.authenticate?.lWTD = lwtd
            a2ARequest?.body?.authenticate?.pIN = pin ?: ""
            a2ARequest?.body?.custProfile?.businessentityID = businessentityID
            a2ARequest?.body?.custProfile?.alias =
                SessionHolder.profileStore.profile?.alias
            a2ARequest?.body?.custProfile?.mobNoSender =
                SessionHolder.profileStore.profile?.mobileNumber
            // subID is converted to a string here; when the session has no profile, alias,
            // mobNoSender and SubID are all null.
            a2ARequest?.body?.custProfile?.SubID = SessionHolder.profileStore.profile?.subID?.toString()

        }

        // Maps errors and the response to a result that starts with Loading, then posts each result
        val response = ApiClient.processService.donationsConfirmation(data).compose(mapNetworkErrors())
            .compose(mapResponseErrors()).toObservable().map(DonationsDetailsBodyMapper.instance)
            .onErrorReturn(ThrowableMapper.instance).startWith(DonationsResults.Result.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(io.reactivex.functions.Consumer {
                donationResult.postValue(it)
            })
        response.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
