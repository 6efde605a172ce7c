/*
 * Drives a bill inquiry in two calls. loadServiceTypes fetches a lookup list and posts a loading
 * state, then one result, to serviceTypeEvent. inquireBill builds a customer or merchant request
 * from the chosen lookup entry, phone number and billBody, and posts its states to billEvent. Both
 * calls run on the IO scheduler, deliver on the main thread, and register in one
 * CompositeDisposable that onCleared clears. The screen must fill billBody, lookups,
 * serviceTypePosition and phoneNumber before inquireBill, which dereferences each with !!.
 */
package app.bill.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bill.payment.CustomerPostData
import app.bill.payment.MerchantPostData
import app.bill.payment.MirefenBillServiceTypeLookupCustomerPostData
import unnamed.UserSession as AppConfig
import app.common.live.SingleLiveEvent
import app.net.rx.BillRepository
import app.net.rx.CustomerBillErrorMapper
import app.net.rx.CustomerBillResponseMapper
import app.net.rx.MerchantBillErrorMapper
import app.net.rx.MerchantBillResponseMapper
import app.net.rx.ServiceTypeErrorMapper
import app.net.rx.ServiceTypeRepository
import app.net.rx.ServiceTypeResponseMapper
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class BillInquiryViewModel2 : ViewModel() {

    /**
     * Holds every request subscription so onCleared can cancel calls still in flight; clear leaves
     * the container usable.
     */
    var disposables = CompositeDisposable()
    var isLoading = MutableLiveData<Boolean>(false)

    val serviceTypeRepo = ServiceTypeRepository()
    val billRepo = BillRepository()

    var serviceTypeEvent = SingleLiveEvent<ServiceTypeRepository.ServiceTypeResult>()
    var billEvent = SingleLiveEvent<BillRepository.BillResult>()

    var lookups = MutableLiveData<List<BaseLookup>>()
    /**
     * Starts null, so inquireBill throws until the UI stores the index of the chosen entry in
     * lookups.
     */
    var serviceTypePosition = MutableLiveData<Int>().apply { value = null }
    val billBody = MutableLiveData<BillInqueryCustomerBody?>()


    val phoneNumber = MutableLiveData<String?>()

    fun loadServiceTypes() {
        val lookupReq = MirefenBillServiceTypeLookupCustomerPostData()
        // footer, header and body are reached through safe calls, so if any of them is null the
        // assignment is skipped without error.
        lookupReq.a2ARequest?.footer?.signature = null

        lookupReq.a2ARequest?.header?.srvID = "GetLookUp"

        lookupReq.a2ARequest?.body?.lookUpName = "UPREPAID"

        // After the two error transformers, a success goes through ServiceTypeResponseMapper and
        // any error becomes a result through ServiceTypeErrorMapper, so observers see
        // ServiceTypeLoading first and then one final result instead of an error signal.
        disposables.add(
            ApiClient.processService.billServiceTypeLookupCustomer(lookupReq)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toFlowable()
                .map(ServiceTypeResponseMapper)
                .onErrorReturn(ServiceTypeErrorMapper)
                .startWith(ServiceTypeRepository.ServiceTypeResult.ServiceTypeLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    serviceTypeEvent.postValue(it)
                }
        )
    }

    fun inquireBill() {
        // The user type picks the request shape; a value other than "0" or "1" sends nothing and
        // emits nothing.
        val type = AppConfig.userType
        when (type) {
            "0" -> { // Customer
                val data = billBody.value!!
                // The eValue of the selected lookup is sent as rechargeType; a null list or null
                // eValue throws here, and an index past the list's end throws
                // IndexOutOfBoundsException.
                val serviceType = lookups.value?.get(serviceTypePosition.value!!)?.eValue!!
                val mobileNumber = phoneNumber.value!!

                val postData = CustomerPostData()

                postData.request?.footer?.signature = null

                postData.request?.header?.srvID = "MirefenBillInquery"


                // The sender comes from the stored customer profile, while the receiver is the
                // typed number with 962 prepended unchanged, e.g. "791234567" becomes
                // "962791234567", so a number typed with 962 already would carry it twice.
                postData.request?.body?.custProfile?.mobNoSender =
                    SessionHolder.profileStore.custProfile?.mobileNumber

                // receiver number with country code prefix
                postData.request?.body?.custProfile?.mobNoReceiver =
                    "962$mobileNumber"
                postData.request?.body?.custProfile?.alias = ""

                postData.request?.body?.rechargeType = serviceType

                // toString on a null serviceType sends the text "null" rather than omitting the
                // field.
                postData.request?.body?.serviceType = data.data?.serviceType.toString()

                // Only the first service action is sent; an empty list throws, and a null list
                // leaves the field null.
                postData.request?.body?.serviceActionId =
                    data.data?.serviceActions?.get(0)

                // Same pipeline as loadServiceTypes: BillLoading is emitted first, then the mapped
                // response or the mapped error as a BillResult.
                disposables.add(
                    ApiClient.processService.customer(postData)
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toFlowable()
                        .map(CustomerBillResponseMapper)
                        .onErrorReturn(CustomerBillErrorMapper)
                        .startWith(BillRepository.BillResult.BillLoading)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<BillRepository.BillResult> {
                            override fun accept(t: BillRepository.BillResult) {
                                billEvent.postValue(t)
                            }
                        })
                )

            }
            "1" -> { // Merchant
                // Same preconditions as the customer branch; any missing value throws before a
                // request is built.
                val data = billBody.value!!
                val serviceType = lookups.value?.get(serviceTypePosition.value!!)?.eValue!!
                val mobileNumber = phoneNumber.value!!

                val postData = MerchantPostData()

                postData.request?.footer?.signature = null
                // Unlike the customer request, no sender number is set; the merchant is identified
                // by entityId and oPID below.
                postData.request?.header?.srvID = "MerchantMirefenInquery"

                // receiver number with country code prefix
                postData.request?.body?.custProfile?.mobNoReceiver =
                    "962$mobileNumber"

                postData.request?.body?.custProfile?.alias = ""

                postData.request?.body?.rechargeType = serviceType

                postData.request?.body?.serviceType = data.data?.serviceType.toString()

                postData.request?.body?.serviceActionId =
                    data.data?.serviceActions?.get(0)

                // A missing merchant profile or field is sent as the text "null", since toString
                // is applied after the safe call.
                postData.request?.body?.entityProfile?.entityId =
                    SessionHolder.profileStore.merchantProfile?.entityID.toString()
                postData.request?.body?.custProfile?.oPID =
                    SessionHolder.profileStore.merchantProfile?.oPID.toString()


                disposables.add(
                    ApiClient.processService.merchant(
                        postData
                    )
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toFlowable()
                        .map(MerchantBillResponseMapper)
                        .onErrorReturn(MerchantBillErrorMapper)
                        .startWith(BillRepository.BillResult.BillLoading)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<BillRepository.BillResult> {
                            override fun accept(t: BillRepository.BillResult) {
                                billEvent.postValue(t)
                            }
                        })
                )

            }

        }

    }

    override fun onCleared() {
        super.onCleared()

        // Cancels pending inquiries so no result is posted after the view model is gone.
        disposables.clear()
    }

    /** A tap on back, which the prepaid step-one screen answers by going back. */
    val backEvent = SingleLiveEvent<Unit>()

    /**
     * setValue must be called on the main thread, unlike the postValue calls used for results.
     */
    fun onBackClicked() = backEvent.setValue(Unit)
}
