/*
 * Builds one bulk bill-payment request, pairing each selected registered bill with the inquiry
 * result at the same index, and publishes the outcome through resultEvent. The request body
 * depends on the session: an individual body filled from the customer profile when one exists,
 * otherwise a merchant body filled from the merchant profile. Each body goes to its own endpoint
 * and gets its own response and error mappers. totalAmount and totalFeesAmount are read when the
 * request is built, so callers must set them before calling submitBulkPayment. The subscription is
 * held in disposables until onCleared.
 */
package app.bill.inquiry2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.billing.request.BulkPayListMerchantPostData
import app.billing.request.BulkPayListPostData
import app.common.live.SingleLiveEvent
import app.fees.result.PaymentResult
import app.network.api.ApiClient
import app.network.api.updateCustProfile
import app.network.api.updateMerchantCustProfile

import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import io.reactivex.rxkotlin.addTo

import unnamed.FailureWrapMapper
import unnamed.ResponseBodyMapper3
import unnamed.SessionHolder

class BulkPaymentViewModel : ViewModel() {
    val repository = PaymentResult()
    var resultEvent = SingleLiveEvent<PaymentResult.Result>()
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Nothing in this class computes these totals. They are copied into the transaction as
     * Double.toString text, so 10.0 becomes "10.0".
     */
    var totalAmount: Double = 0.0  // Store total paid amount
    var totalFeesAmount: Double = 0.0 // Store total fees amount
    var bulkInquiryAfterMapLiveEvent = MutableLiveData<ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>>()
    var inquiredBills = ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>()

    /**
     * Emits Loading first, then one Result: the mapped response, or the error wrapped by
     * errorMapper.
     */
    fun submitBulkPayment(
        inquireBills: ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>,
        selectedBills: ArrayList<GetRegBillingResponse.A2AResponse.Body.Bill>,
        pin: String?,
        lwpt: Boolean?,
        lwtd: Boolean?
    ) {
        val arrayList: java.util.ArrayList<BulkPayListPostData.A2ARequest.Body.Bill> = ArrayList<BulkPayListPostData.A2ARequest.Body.Bill>()
        // If either list is empty, no bills are added, but the request is still built and sent
        // with an empty bill list.
        if (!inquireBills.isEmpty() && !selectedBills.isEmpty()){
            for ((i, bill) in selectedBills.withIndex()) {
                // Bills are paired by position, so inquireBills must have at least as many entries
                // as selectedBills. Otherwise this index throws IndexOutOfBoundsException.
                val inquiryBill = inquireBills[i]
                // Entered amount if present, otherwise due amount plus fees
                val amountToPay = inquiryBill.amountToPay?.takeIf { it.isNotEmpty() }?.toDouble()
                val payAmt = amountToPay ?: inquiryBill.dueAmount!! + inquiryBill.feesAmt!!
                arrayList.add(
                    BulkPayListPostData.A2ARequest.Body.Bill(
                        bill.billerADesc,
                        bill.billerCode,
                        bill.billerEDesc?.let {
                        // localized is called with both descriptions only when billerEDesc is
                        // non-null; otherwise this argument is null.
                        app.util.ViewUtils.localized(
                            it,
                            bill.billerADesc
                        )
                    },
                        bill.billingNo,
                        false,
                        inquiryBill.dueAmount,
                        inquiryBill.feesAmt,
                        "Y",
                        inquiryBill.inqRefNo,
                        false,
                        payAmt,
                        bill.serviceType,
                        inquiryBill.contactNumber)
                )
            }
        }
        // Declared without a value and assigned in exactly one branch below, which lets both
        // branches share the subscription code.
        val bulkPayRequest: io.reactivex.Observable<PaymentResult.Result>
        val errorMapper: FailureWrapMapper<Throwable, PaymentResult.Result>
        // Individual customers and merchants use different request bodies
        if (SessionHolder.profileStore.customerProfile != null) {
            val bulkIndividualPost: BulkPayListPostData =  BulkPayListPostData()
            bulkIndividualPost.a2ARequest?.header?.srvID = "eFwaterPayBulk"
            bulkIndividualPost.a2ARequest?.body?.requestType = "BulkPayment"
            bulkIndividualPost.a2ARequest?.body?.transaction?.totalAmountPay  = totalAmount.toString()
            bulkIndividualPost.a2ARequest?.body?.transaction?.totalFeesAmount = totalFeesAmount.toString()
            bulkIndividualPost.a2ARequest?.body?.bills = arrayList
            // A null PIN is sent as an empty string, and null flags are sent as false.
            bulkIndividualPost.a2ARequest?.body?.authenticate?.pIN = pin ?: ""
            bulkIndividualPost.a2ARequest?.body?.authenticate?.lWPT = lwpt ?: false
            bulkIndividualPost.a2ARequest?.body?.authenticate?.lWTD = lwtd ?: false
            // custID and subID both receive the subscriber ID. Because toString is applied to a
            // nullable value, a null ID is sent as the text "null".
            bulkIndividualPost.a2ARequest?.body?.custProfile?.custID  = SessionHolder.profileStore.customerProfile?.subID.toString()
            bulkIndividualPost.a2ARequest?.body?.custProfile?.subID   = SessionHolder.profileStore.customerProfile?.subID.toString()
            bulkIndividualPost.a2ARequest?.body?.custProfile?.dateFlag = ""
            bulkIndividualPost.a2ARequest?.body?.custProfile?.idType = "NAT"
            bulkIndividualPost.a2ARequest?.body?.custProfile?.iD = SessionHolder.profileStore.customerProfile?.nationalityId
            bulkIndividualPost.a2ARequest?.body?.custProfile?.nation = "JO"
            bulkIndividualPost.a2ARequest?.body?.custProfile?.name = SessionHolder.profileStore.customerProfile?.subscriberName
            bulkIndividualPost.a2ARequest?.body?.custProfile?.phone   = SessionHolder.profileStore.customerProfile?.mobileNumber
            bulkIndividualPost.a2ARequest?.body?.custProfile?.custInfoFlag = SessionHolder.profileStore.customerProfile?.languge
            bulkIndividualPost.a2ARequest?.body?.custProfile?.address   = SessionHolder.profileStore.customerProfile?.address
            bulkIndividualPost.a2ARequest?.body?.custProfile?.eMail   = SessionHolder.profileStore.customerProfile?.email
            bulkIndividualPost.a2ARequest?.body?.custProfile?.mobNoSender = SessionHolder.profileStore.customerProfile?.mobileNumber
            bulkIndividualPost.a2ARequest?.body?.custProfile?.alias   = SessionHolder.profileStore.customerProfile?.alias
            // Network and response errors are mapped to errors first, then the single response
            // becomes an Observable whose item is mapped to a Result.
            bulkPayRequest = ApiClient.processService.updateCustProfile(bulkIndividualPost)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(ResponseBodyMapper3.FIRST_INSTANCE)
            // Used by onErrorReturn below, so any error from this chain reaches the subscriber as
            // a final Result instead of as an error signal.
            errorMapper = FailureWrapMapper.ZERO
        } else {
            // Same service ID, request type, totals, bills and authentication as the individual
            // branch. The differences are the body class, the identifier fields taken from oPID,
            // the endpoint and the mappers.
            val bulkMerchantPost: BulkPayListMerchantPostData = BulkPayListMerchantPostData()
            bulkMerchantPost.a2ARequest?.header?.srvID = "eFwaterPayBulk"
            bulkMerchantPost.a2ARequest?.body?.requestType = "BulkPayment"
            bulkMerchantPost.a2ARequest?.body?.transaction?.totalAmountPay  = totalAmount.toString()
            bulkMerchantPost.a2ARequest?.body?.transaction?.totalFeesAmount = totalFeesAmount.toString()
            bulkMerchantPost.a2ARequest?.body?.bills = arrayList
            bulkMerchantPost.a2ARequest?.body?.authenticate?.pIN = pin ?: ""
            bulkMerchantPost.a2ARequest?.body?.authenticate?.lWPT = lwpt ?: false
            bulkMerchantPost.a2ARequest?.body?.authenticate?.lWTD = lwtd ?: false
            bulkMerchantPost.a2ARequest?.body?.custProfile?.custID  = SessionHolder.profileStore.merchantProfile?.oPID.toString()
            bulkMerchantPost.a2ARequest?.body?.custProfile?.opId   = SessionHolder.profileStore.merchantProfile?.oPID.toString()
            bulkMerchantPost.a2ARequest?.body?.custProfile?.dateFlag = ""
            bulkMerchantPost.a2ARequest?.body?.custProfile?.idType = "NAT"
            bulkMerchantPost.a2ARequest?.body?.custProfile?.iD = SessionHolder.profileStore.merchantProfile?.nationalityId
            bulkMerchantPost.a2ARequest?.body?.custProfile?.nation = "JO"
            bulkMerchantPost.a2ARequest?.body?.custProfile?.name = SessionHolder.profileStore.merchantProfile?.merchantName
            bulkMerchantPost.a2ARequest?.body?.custProfile?.phone   = SessionHolder.profileStore.merchantProfile?.mobileNumber
            bulkMerchantPost.a2ARequest?.body?.custProfile?.custInfoFlag = SessionHolder.profileStore.merchantProfile?.languge
            bulkMerchantPost.a2ARequest?.body?.custProfile?.address   = SessionHolder.profileStore.merchantProfile?.address
            bulkMerchantPost.a2ARequest?.body?.custProfile?.eMail     = SessionHolder.profileStore.merchantProfile?.email
            bulkMerchantPost.a2ARequest?.body?.custProfile?.mobNoSender = SessionHolder.profileStore.merchantProfile?.mobileNumber
            bulkMerchantPost.a2ARequest?.body?.custProfile?.alias     = SessionHolder.profileStore.merchantProfile?.alias
            bulkPayRequest = ApiClient.processService.updateMerchantCustProfile(bulkMerchantPost)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(ResponseBodyMapper3.SECOND_INSTANCE)
            errorMapper = FailureWrapMapper.ONE
        }

        // Operator order matters here. onErrorReturn comes before startWith, so Loading is always
        // emitted first, ahead of any value or wrapped error. subscribeOn runs the request on the
        // io scheduler, and observeOn delivers items on the main thread.
        val disposable = bulkPayRequest
            .onErrorReturn(errorMapper)
            .startWith(PaymentResult.Result.Loading)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(io.reactivex.functions.Consumer<PaymentResult.Result> { result ->
                resultEvent.postValue(result)
            })
        // Registering the subscription lets onCleared dispose an in-flight request.
        disposable.addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes every held subscription but leaves the container usable, and it runs
        // before the superclass cleanup.
        disposables.clear()
        super.onCleared()
    }
}
