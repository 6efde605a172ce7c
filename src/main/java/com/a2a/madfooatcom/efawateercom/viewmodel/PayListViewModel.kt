/*
 * Loads the registered bills for the current session and publishes the outcome as one-shot events.
 * fetchRegBilling builds a customer request when the session holds a customer profile; otherwise
 * it builds a merchant request keyed by operator id. Both chains map network and response errors
 * and wrap the body in Success or any error in Failure. Loading is emitted first, so a resultEvent
 * observer sees Loading and then one Success or Failure. The other events and lists are shared
 * screen state that this class does not write, and onCleared disposes every subscription.
 */
package com.a2a.madfooatcom.efawateercom.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.fees.result.BillingResult
import app.fees.result.FeesRepository
import app.fees.result.BulkInquiryResult.Result as BulkInquiryResult
import app.billing.request.BillListItem
import app.billing.request.GetRegBillingMerchantPostData
import app.billing.request.GetRegBillingPostData
import app.network.api.DaoEndPoints
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.a2a.madfooatcom.login.model.CustProfile
import com.a2a.madfooatcom.login.model.MerchantCustProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class PayListViewModel : ViewModel() {
    val disposables = CompositeDisposable()
    private val payListRepository = BillingResult()
    val resultEvent = SingleLiveEvent<BillingResult.RegBillingResult>()
    val feesCalculateUWalletRepo = FeesRepository()
    @JvmField
    val billEvents = SingleLiveEvent<FeesRepository.Result>()
    @JvmField
    val stateEvents = SingleLiveEvent<BillingResult.DataResult>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val selectedBills = SelectedBills()
    var inquiryResponse = InquireBillsResponse()
    var billItemsEvent = SingleLiveEvent<ArrayList<BillListItem>>()
    @JvmField
    val filterEvent = SingleLiveEvent<BulkInquiryResult>()

    var inquiryEvent = SingleLiveEvent<InquireBillsResponse>()
    /**
     * Starts out holding false, unlike the other events, which start empty.
     */
    val hideEvent = SingleLiveEvent(false)

    fun fetchRegBilling() {
        val results: Observable<BillingResult.RegBillingResult>
        // Both profiles are read once per call; neither variable is reassigned.
        var custProfile: CustProfile? = SessionHolder.profileStore.custProfile
        var merchantProfile: MerchantCustProfile? = SessionHolder.profileStore.merchantProfile

        // A customer profile takes priority, even when a merchant profile is also present.
        if (custProfile != null) {
            val postBillingData = GetRegBillingPostData()
            // Safe calls mean that if the request, header or body is null, the field is simply not
            // set and the request is still sent.
            postBillingData.a2ARequest?.header?.srvID = "eFwatercom"
            postBillingData.a2ARequest?.body?.requestType = "GetRegBilling"
            postBillingData.a2ARequest?.body?.custID = custProfile?.subID

            results = DaoEndPoints.getRegBilling(postBillingData)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<BillingResult.RegBillingResult> { BillingResult.RegBillingResult.Success(it.body()!!) }
                .onErrorReturn { BillingResult.RegBillingResult.Failure(it) }
        } else {
            val postBillingData = GetRegBillingMerchantPostData()
            postBillingData.a2ARequest?.header?.srvID = "eFwatercom"
            postBillingData.a2ARequest?.body?.requestType = "GetRegBilling"
            // With no merchant profile, toString on the null value yields the text "null", which
            // is then sent as opId.
            postBillingData.a2ARequest?.body?.opId = merchantProfile?.oPID.toString()

            results = ApiClient.processService.getRegBillingMerchant(postBillingData)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<BillingResult.RegBillingResult> { BillingResult.RegBillingResult.Success(it.body()!!) }
                .onErrorReturn { BillingResult.RegBillingResult.Failure(it) }
        }

        // subscribeOn moves the request to the io scheduler, and observeOn delivers Loading and
        // the result on the main thread. Every error was already turned into a value, so the
        // subscriber only receives values.
        results
            .startWith(BillingResult.RegBillingResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                resultEvent.postValue(it)
            }.let(disposables::add)
    }

    /**
     * Disposing cancels any request still in flight, so no result is posted after the view model
     * is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Parcelled like the selection type in PartialBulkInquiryViewModel: only the marker 1 is
     * written, so a restored instance is an empty list, and a 0 marker gives null.
     */
    class SelectedBills : ArrayList<GetRegBillingResponse.A2AResponse.Body.Bill>(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SelectedBills> {
            override fun createFromParcel(parcel: Parcel): SelectedBills? {
                return if (parcel.readInt() != 0) SelectedBills() else null
            }

            override fun newArray(size: Int): Array<SelectedBills?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The same marker-only parcelling applies: a restored instance holds none of the inquiry
     * bills, only an empty list.
     */
    class InquireBillsResponse() : ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InquireBillsResponse> {
            override fun createFromParcel(parcel: Parcel): InquireBillsResponse? {
                return if (parcel.readInt() != 0) InquireBillsResponse() else null
            }

            override fun newArray(size: Int): Array<InquireBillsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
