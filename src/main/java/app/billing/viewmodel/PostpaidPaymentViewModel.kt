/*
 * Sends a postpaid bill payment and reports its progress to the UI. payPostpaidBill picks a
 * customer or merchant request depending on who is signed in, fills it from the inquiry result and
 * the session profile, and sends it through ApiClient. It then pairs the response stream with a
 * matching error mapper. Each call emits Idle first and then one Outcome, either the mapped
 * response or the mapped error, to paymentLiveData on the main thread. Subscriptions are held
 * until onCleared disposes them.
 */
package app.billing.viewmodel

import androidx.lifecycle.ViewModel
import app.billing.request.PostpaidPayMerchantPostData
import app.billing.request.PostpaidPayPostData
import app.billing.state.InquiryStates
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.Enum
import com.a2a.madfooatcom.efawateercom.model.PostpaidInquireResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.ResponseBodyMapper2
import unnamed.SessionHolder
import unnamed.ThrowableMapper

class PostpaidPaymentViewModel : ViewModel() {

    private val paymentResults: InquiryStates = InquiryStates()
    private val disposables = CompositeDisposable()
    /**
     * Observers see Idle for every call, followed by that call's single result or error Outcome.
     */
    var paymentLiveData: SingleLiveEvent<InquiryStates.Outcome> =
        SingleLiveEvent<InquiryStates.Outcome>()

    fun payPostpaidBill(
        postpaidInquiry: PostpaidInquireResponse.A2AResponse.Body.Bill.SubBill,
        enum: Enum,
        inqRefNo: String,
        contactNumber: String,
        pin: String?,
        lwpt: Boolean?,
        lwtd: Boolean?
    ) {
        // Evaluated only where a request field receives the amount
        fun amountToPay() =
            if (postpaidInquiry.amountToPay != 0.0) postpaidInquiry.amountToPay else postpaidInquiry.dueAmount?.plus(
                postpaidInquiry.feesAmt!!
            )

        // A signed-in customer takes precedence; the merchant branch runs only when customer is
        // null. Each branch yields its request stream together with the error mapper meant for
        // that request type.
        val (observable, mapper) = if (SessionHolder.profileStore.customer != null) {
            val customerPayRequest = PostpaidPayPostData()

            // Every assignment below uses safe calls, so if a2ARequest or one of its sections is
            // null, those fields are silently left unset.
            val header = customerPayRequest.a2ARequest?.header
            val body = customerPayRequest.a2ARequest?.body
            val custProfile = body?.custProfile
            val transaction = body?.transaction
            val authenticate = body?.authenticate
            val bill = body?.bill

            header?.srvID = "eFwaterPay"
            custProfile?.custID = SessionHolder.profileStore.customer?.subID
            custProfile?.subID = SessionHolder.profileStore.customer?.subID
            custProfile?.mobNoSender = SessionHolder.profileStore.customer?.mobileNumber
            custProfile?.alias = SessionHolder.profileStore.customer?.alias
            // amountToPay() is recomputed at each use. When amountToPay is non-zero it is used as
            // is; otherwise dueAmount plus feesAmt is used. For example, 0.0, 12.5 and 0.5 give
            // 13.0. feesAmt must be non-null whenever that sum is taken.
            transaction?.amount = amountToPay().toString()
            transaction?.feesAmount = postpaidInquiry.feesAmt
            bill?.contactNumber = contactNumber
            bill?.billerCode = enum.code
            bill?.billNo = postpaidInquiry.billNo
            bill?.serviceType = postpaidInquiry.serviceType
            bill?.billingNumber = postpaidInquiry.billNo
            bill?.billingNo = postpaidInquiry.billNo
            bill?.denomination = ""
            bill?.custInfoFlag = SessionHolder.profileStore.customer?.languge
            bill?.idType = "NAT"
            bill?.iD = SessionHolder.profileStore.customer?.nationalityId
            bill?.nation = "JO"
            bill?.name = SessionHolder.profileStore.customer?.subscriberName
            bill?.phone = SessionHolder.profileStore.customer?.mobileNumber
            bill?.address = SessionHolder.profileStore.customer?.address
            bill?.eMail = SessionHolder.profileStore.customer?.email
            bill?.incPayments = "1"
            bill?.paidAmount = amountToPay()
            bill?.dueAmount = postpaidInquiry.dueAmount
            bill?.feesAmount = postpaidInquiry.feesAmt
            bill?.inqRefNo = inqRefNo
            bill?.prePaid = "N"
            // toString() on a null subID produces the text "null" rather than failing.
            bill?.subID = SessionHolder.profileStore.customer?.subID.toString()
            bill?.custID = SessionHolder.profileStore.customer?.subID.toString()
            // A missing pin is sent as an empty string, and missing flags are sent as false.
            authenticate?.pIN = pin ?: ""
            authenticate?.lWPT = lwpt ?: false
            authenticate?.lWTD = lwtd ?: false

            // Transport errors are mapped first and response-level errors second, so both reach
            // the stream as errors before the success mapping runs.
            Pair(
                ApiClient.postpaidPay(customerPayRequest)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map(ResponseBodyMapper2.ZERO as io.reactivex.functions.Function<Any, InquiryStates.Outcome>),
                ThrowableMapper.FIRST_INSTANCE as io.reactivex.functions.Function<Throwable, InquiryStates.Outcome>
            )
        } else {
            // The merchant request identifies the sender by opID and merchantName instead of
            // custID, subID and subscriberName. It uses its own response mapper and error mapper.
            val merchantPayRequest = PostpaidPayMerchantPostData()

            val header = merchantPayRequest.a2ARequest?.header
            val body = merchantPayRequest.a2ARequest?.body
            val custProfile = body?.custProfile
            val transaction = body?.transaction
            val authenticate = body?.authenticate
            val bill = body?.bill

            header?.srvID = "eFwaterPay"
            custProfile?.opID = SessionHolder.profileStore.merchant?.oPID.toString()
            custProfile?.mobNoSender = SessionHolder.profileStore.merchant?.mobileNumber
            custProfile?.alias = SessionHolder.profileStore.merchant?.alias
            transaction?.amount = amountToPay().toString()
            transaction?.feesAmount = postpaidInquiry.feesAmt
            bill?.contactNumber = contactNumber
            bill?.billerCode = enum.code
            bill?.billNo = postpaidInquiry.billNo
            bill?.serviceType = postpaidInquiry.serviceType
            bill?.billingNumber = postpaidInquiry.billNo
            bill?.billingNo = postpaidInquiry.billNo
            bill?.denomination = ""
            bill?.custInfoFlag = SessionHolder.profileStore.merchant?.languge
            bill?.idType = "NAT"
            bill?.iD = SessionHolder.profileStore.merchant?.nationalityId
            bill?.nation = "JO"
            bill?.name = SessionHolder.profileStore.merchant?.merchantName
            bill?.phone = SessionHolder.profileStore.merchant?.mobileNumber
            bill?.address = SessionHolder.profileStore.merchant?.address
            bill?.eMail = SessionHolder.profileStore.merchant?.email
            bill?.incPayments = "1"
            bill?.paidAmount = amountToPay()
            bill?.dueAmount = postpaidInquiry.dueAmount
            bill?.feesAmount = postpaidInquiry.feesAmt
            bill?.inqRefNo = inqRefNo
            bill?.prePaid = "N"
            bill?.opID = SessionHolder.profileStore.merchant?.oPID.toString()
            authenticate?.pIN = pin ?: ""
            authenticate?.lWPT = lwpt ?: false
            authenticate?.lWTD = lwtd ?: false

            Pair(
                ApiClient.postpaidPay(merchantPayRequest)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map(ResponseBodyMapper2.ONE as io.reactivex.functions.Function<Any, InquiryStates.Outcome>),
                ThrowableMapper.SECOND_INSTANCE as io.reactivex.functions.Function<Throwable, InquiryStates.Outcome>
            )
        }

        // onErrorReturn turns any failure into a final Outcome, so subscribers never receive an
        // error signal. startWith makes Idle the first emission, before the request is made.
        val state = observable
            .onErrorReturn(mapper)
            .startWith(InquiryStates.Outcome.Idle)

        // The request runs on the IO scheduler and results are delivered on the main thread.
        // Subscribing is what triggers the request.
        val subscription = state
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                paymentLiveData.postValue(it)
            }

        // Each call adds a new subscription without cancelling earlier ones, so overlapping
        // payments can each post their results.
        disposables.add(subscription)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending request so none posts after the ViewModel is gone, and it
        // leaves the container usable.
        disposables.clear()
    }
}
