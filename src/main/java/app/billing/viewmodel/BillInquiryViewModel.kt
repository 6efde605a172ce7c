/*
 * Drives the postpaid bill inquiry screen: inquireBill builds a request from the session profile
 * and the entered numbers, sends it through the process service and posts Idle, then Success or
 * Failure, to inquiryEvent. validateInput keeps inputValid in step with the two text fields. Which
 * request type and endpoint are used depends on whether SessionHolder holds a customer profile at
 * call time. Inquiry subscriptions are kept in disposables, so clearing the view model cancels any
 * request still running.
 */
package app.billing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.request.PostpaidInquireMerchantPostData
import app.billing.request.PostpaidInquirePostData
import app.billing.state.PostpaidStates
import app.common.live.SingleLiveEvent
import app.fees.result.FeesRepository
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Enum
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class BillInquiryViewModel : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val inquiryRepository = PostpaidStates()

    /**
     * Starts as false, so observers see the input as invalid until validateInput first runs.
     */
    val inputValid = MutableLiveData<Boolean>(false)
    var inquiryEvent = SingleLiveEvent<PostpaidStates.Outcome>()

    val feesCalculateUWalletRepo = FeesRepository()
    @JvmField
    var accountEvent = SingleLiveEvent<FeesRepository.Result>()

    /**
     * Clearing here stops pending inquiries from posting to inquiryEvent after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Each call starts a new request without cancelling earlier ones, so overlapping calls can
     * each post their own outcomes to inquiryEvent.
     */
    fun inquireBill(contactNumber: String, referenceNumber: String, billerEnum: Enum, billersSrvType: BillerSrvType) {

        // A logged-in customer profile sends the customer request, otherwise the merchant request is sent
        val (postpaidInquiryResponse, postpaidInquiryResult) = if (SessionHolder.profileStore.profileModel != null) {
            // Every field is set through safe calls, so if a2ARequest, its header or its body is
            // null, that assignment is skipped without throwing.
            val data = PostpaidInquirePostData()
            data.a2ARequest?.header?.srvID = "eFwatercom"
            data.a2ARequest?.body?.requestType = "BillInquiry"
            // The profile's subID fills the custProfile ids and the body-level custID and subID
            // alike.
            data.a2ARequest?.body?.custProfile?.custID = SessionHolder.profileStore.profileModel?.subID.toString()
            data.a2ARequest?.body?.custProfile?.subID = SessionHolder.profileStore.profileModel?.subID.toString()
            data.a2ARequest?.body?.custID = SessionHolder.profileStore.profileModel?.subID.toString()
            data.a2ARequest?.body?.subID = SessionHolder.profileStore.profileModel?.subID.toString()
            data.a2ARequest?.body?.billerCode = billerEnum.code
            data.a2ARequest?.body?.billingNo = referenceNumber
            data.a2ARequest?.body?.billNo = referenceNumber
            data.a2ARequest?.body?.serviceType = billersSrvType.code
            data.a2ARequest?.body?.startDate = ""
            data.a2ARequest?.body?.endDate = ""
            data.a2ARequest?.body?.custInfoFlag = SessionHolder.profileStore.profileModel?.languge
            data.a2ARequest?.body?.idType = "NAT"
            data.a2ARequest?.body?.iD = SessionHolder.profileStore.profileModel?.nationalityId
            data.a2ARequest?.body?.dateFlag = "23/02/2020"
            data.a2ARequest?.body?.nation = "JO"
            data.a2ARequest?.body?.contactNumber = contactNumber
            data.a2ARequest?.body?.name = SessionHolder.profileStore.profileModel?.subscriberName
            data.a2ARequest?.body?.phone = SessionHolder.profileStore.profileModel?.mobileNumber
            data.a2ARequest?.body?.address = SessionHolder.profileStore.profileModel?.address
            data.a2ARequest?.body?.eMail = SessionHolder.profileStore.profileModel?.email
            data.a2ARequest?.body?.incPayments = "Y"

            // The pair holds the mapped response stream and a function that turns any error into
            // Failure; both branches build the same shapes, so the chain below does not depend on
            // which branch ran. A null response body makes the !! throw inside map, and that error
            // also becomes Failure.
            Pair(ApiClient.processService.postpaidInquire(data).compose(mapNetworkErrors()).compose(mapResponseErrors()).toObservable()
                .map<PostpaidStates.Outcome> { PostpaidStates.Outcome.Success(it.body()!!) },
                { error: Throwable -> PostpaidStates.Outcome.Failure(error) })
        } else {
            val data = PostpaidInquireMerchantPostData()
            data.a2ARequest?.header?.srvID = "eFwatercom"
            data.a2ARequest?.body?.requestType = "BillInquiry"
            data.a2ARequest?.body?.custProfile?.opId = SessionHolder.profileStore.merchantProfileModel?.oPID.toString()
            data.a2ARequest?.body?.opID = SessionHolder.profileStore.merchantProfileModel?.oPID.toString()
            data.a2ARequest?.body?.billerCode = billerEnum.code
            data.a2ARequest?.body?.billingNo = referenceNumber
            data.a2ARequest?.body?.billNo = referenceNumber
            data.a2ARequest?.body?.serviceType = billersSrvType.code
            data.a2ARequest?.body?.startDate = ""
            data.a2ARequest?.body?.endDate = ""
            data.a2ARequest?.body?.custInfoFlag = SessionHolder.profileStore.merchantProfileModel?.languge
            data.a2ARequest?.body?.idType = "NAT"
            data.a2ARequest?.body?.iD = SessionHolder.profileStore.merchantProfileModel?.nationalityId
            data.a2ARequest?.body?.dateFlag = "23/02/2020"
            data.a2ARequest?.body?.nation = "JO"
            data.a2ARequest?.body?.contactNumber = contactNumber
            data.a2ARequest?.body?.name = SessionHolder.profileStore.merchantProfileModel?.merchantName
            data.a2ARequest?.body?.phone = SessionHolder.profileStore.merchantProfileModel?.mobileNumber
            data.a2ARequest?.body?.address = SessionHolder.profileStore.merchantProfileModel?.address
            data.a2ARequest?.body?.eMail = SessionHolder.profileStore.merchantProfileModel?.email
            data.a2ARequest?.body?.incPayments = "Y"

            Pair(ApiClient.processService.postpaidInquireMerchant(data).compose(mapNetworkErrors()).compose(mapResponseErrors()).toObservable()
                .map<PostpaidStates.Outcome> { PostpaidStates.Outcome.Success(it.body()!!) },
                { error: Throwable -> PostpaidStates.Outcome.Failure(error) })
        }

        // onErrorReturn follows map, so network, response and mapping errors all end the stream
        // with a Failure instead of an error; startWith makes Idle the first emission, before the
        // request answers.
        val inquiry = postpaidInquiryResponse
            .onErrorReturn(postpaidInquiryResult)
            .startWith(PostpaidStates.Outcome.Idle)

        // The request runs on the IO scheduler and outcomes arrive on the main thread, where each
        // one is posted to inquiryEvent.
        inquiry
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<PostpaidStates.Outcome> { inquiryEvent.postValue(it) })
                .addTo(disposables)
    }

    /**
     * Assigning value calls setValue, so this must run on the main thread.
     */
    fun validateInput(referenceNumber: String, contactNumber: String) {
        // Valid when the reference is non-empty and the contact number is empty or at least 10
        // characters: reference "123" with a 9-character contact gives false, with an empty or
        // 10-character contact gives true.
        inputValid.value =
            referenceNumber.length > 0 &&
                    (contactNumber.length == 0 || contactNumber.length > 9)
    }
}
