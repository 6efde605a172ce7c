/*
 * Fetches the inquiry for one registered bill and publishes the outcome as a stream of results for
 * the screen. fetchBillInquiry chooses a customer or a merchant request body from the session
 * profile, fills it from that profile and the chosen bill, and sends it through
 * ApiClient.processService. The reply becomes Loading followed by Success or Failure, which is
 * posted to billHistory on the main thread. Each subscription is kept in disposables, and
 * onCleared disposes them so that pending requests stop delivering once the ViewModel is gone.
 */
package app.bill.inquiry2

import androidx.lifecycle.ViewModel
import app.billing.request.BillHistoryGroup
import app.billing.request.BillInquiryMerchantPostData
import app.billing.request.BillInquiryPostData
import app.fees.result.ResponseResult as BillInquiryRepository
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Function
import unnamed.SessionHolder

class BillInquiryViewModel : ViewModel() {

    /**
     * Holds every subscription started by fetchBillInquiry. Once onCleared disposes it, RxJava's
     * CompositeDisposable disposes anything added later straight away.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    val billRepository: BillInquiryRepository = BillInquiryRepository()

    /**
     * For each fetchBillInquiry call, observers receive Loading and then one Success or Failure.
     */
    var billHistory: SingleLiveEvent<BillInquiryRepository.Result> = SingleLiveEvent()

    var billItems = SingleLiveEvent<ArrayList<BillHistoryGroup>>()

    /**
     * The item supplies the biller code, nickname, service type and billing number. Every other
     * field comes from the session profile.
     */
    fun fetchBillInquiry(item: GetRegBillingResponse.A2AResponse.Body.Bill) {
        // This is declared without a value, so each branch of the if must assign it before
        // onErrorReturn reads it. Both branches map any Throwable to Failure.
        val errorMapper: Function<Throwable, BillInquiryRepository.Result>
        // A logged-in customer sends the customer request, otherwise the merchant one is sent
        val single =
            if (SessionHolder.profileStore.custProfile != null) {
                errorMapper = Function { BillInquiryRepository.Result.Failure(it) }
                val requestBody = BillInquiryPostData()
                // Every field is set through safe calls. If a2ARequest, header or body is null,
                // these assignments are skipped silently and the request is sent without them.
                requestBody.a2ARequest?.header?.srvID = "eFwatercom"
                requestBody.a2ARequest?.body?.requestType = "BillInquiry"
                requestBody.a2ARequest?.body?.incPayments = "Y"
                requestBody.a2ARequest?.body?.dateFlag = "N"
                requestBody.a2ARequest?.body?.subID = SessionHolder.profileStore.custProfile?.subID
                requestBody.a2ARequest?.body?.custInfoFlag = SessionHolder.profileStore.custProfile?.languge
                requestBody.a2ARequest?.body?.name = SessionHolder.profileStore.custProfile?.subscriberName
                requestBody.a2ARequest?.body?.eMail = SessionHolder.profileStore.custProfile?.email
                requestBody.a2ARequest?.body?.phone = SessionHolder.profileStore.custProfile?.mobileNumber
                requestBody.a2ARequest?.body?.address = SessionHolder.profileStore.custProfile?.address
                requestBody.a2ARequest?.body?.mobileNo = SessionHolder.profileStore.custProfile?.mobileNumber
                requestBody.a2ARequest?.body?.billerCode = item.billerCode
                // This overwrites the subscriber name set a few lines above, so the request
                // carries the bill's nickname instead. The merchant branch does the same.
                requestBody.a2ARequest?.body?.name = item.nickName
                requestBody.a2ARequest?.body?.serviceType = item.serviceType
                requestBody.a2ARequest?.body?.billNo = item.billingNo
                // billNo and billingNo both receive the same billing number.
                requestBody.a2ARequest?.body?.billingNo = item.billingNo
                requestBody.a2ARequest?.body?.iD = SessionHolder.profileStore.custProfile?.nationalityId
                // Each branch yields a Flowable of Result. If the response has no body, body()!!
                // throws. That happens upstream of onErrorReturn, so it arrives as a Failure and
                // not as a crash.
                ApiClient.processService.billInquiry(requestBody)
                    .mapNetworkErrors()
                    .mapResponseErrors()
                    .toFlowable().map<BillInquiryRepository.Result> { BillInquiryRepository.Result.Success(it.body()!!) }
            } else {
                errorMapper = Function { BillInquiryRepository.Result.Failure(it) }
                val requestBody = BillInquiryMerchantPostData()
                requestBody.a2ARequest?.header?.srvID = "eFwatercom"
                requestBody.a2ARequest?.body?.requestType = "BillInquiry"
                requestBody.a2ARequest?.body?.incPayments = "Y"
                requestBody.a2ARequest?.body?.dateFlag = "N"
                // The merchant request identifies the sender by the merchant profile's oPID, where
                // the customer request uses subID.
                requestBody.a2ARequest?.body?.opID = SessionHolder.profileStore.merchantProfile?.oPID
                requestBody.a2ARequest?.body?.custInfoFlag = SessionHolder.profileStore.merchantProfile?.languge
                requestBody.a2ARequest?.body?.name = SessionHolder.profileStore.merchantProfile?.merchantName
                requestBody.a2ARequest?.body?.eMail = SessionHolder.profileStore.merchantProfile?.email
                requestBody.a2ARequest?.body?.phone = SessionHolder.profileStore.merchantProfile?.mobileNumber
                requestBody.a2ARequest?.body?.address = SessionHolder.profileStore.merchantProfile?.address
                requestBody.a2ARequest?.body?.mobileNo = SessionHolder.profileStore.merchantProfile?.mobileNumber
                requestBody.a2ARequest?.body?.billerCode = item.billerCode
                requestBody.a2ARequest?.body?.name = item.nickName
                requestBody.a2ARequest?.body?.serviceType = item.serviceType
                requestBody.a2ARequest?.body?.billNo = item.billingNo
                requestBody.a2ARequest?.body?.billingNo = item.billingNo
                requestBody.a2ARequest?.body?.iD = SessionHolder.profileStore.merchantProfile?.nationalityId
                ApiClient.processService.billInquiryMerchant(requestBody)
                    .mapNetworkErrors()
                    .mapResponseErrors()
                    .toFlowable().map<BillInquiryRepository.Result> { BillInquiryRepository.Result.Success(it.body()!!) }
            }
        // The order of these operators matters. onErrorReturn turns any error into a final
        // Failure, so the stream completes normally. startWith emits Loading before the request
        // result. subscribeOn runs the call on the io scheduler, and observeOn delivers every
        // value on the main thread.
        val subscription = single
            .onErrorReturn(errorMapper)
            .startWith(BillInquiryRepository.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                billHistory.postValue(it)
            }
        // Tracking the subscription lets onCleared cancel a request that is still in flight.
        subscription.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // dispose, unlike clear, leaves the container unusable, so no fetch can be started after
        // the ViewModel is cleared.
        disposables.dispose()
    }
}
