/*
 * Sends a prepaid bill payment and hands its progress to the UI as a stream of outcomes.
 * confirmPrepaidPayment checks whether the session holds a customer or a merchant, builds the
 * matching request from the inquired bill, the chosen denomination and the authentication inputs,
 * and sends it through ApiClient.prepaidPay. The reply becomes Idle, then Success or Failure. That
 * stream runs on the io scheduler and is delivered on the main thread into payLiveEvent. Each
 * subscription is kept in disposables, which onCleared clears so pending calls stop delivering
 * once the ViewModel is gone.
 */
package app.billing.viewmodel

import androidx.lifecycle.ViewModel
import app.billing.state.PaymentStates
import app.billing.request.PrepaidPayMerchantPostData
import app.billing.request.PrepaidPayPostData
import app.billing.request.PrepaidPayResponse
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import retrofit2.Response
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.efawateercom.model.Denomination
import com.a2a.madfooatcom.efawateercom.model.PrepaidInquireResponse
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class PrepaidPayViewModel : ViewModel() {

    val repository = PaymentStates()

    /**
     * Holds every payment subscription started by confirmPrepaidPayment so that onCleared can
     * dispose all of them together.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Receives Idle first and then exactly one Success or Failure for each payment call.
     */
    var payLiveEvent = SingleLiveEvent<PaymentStates.Outcome>()

    /**
     * Calls are not guarded against overlap. Each call builds and sends a new request and adds
     * another subscription, so two calls send two payments.
     */
    fun confirmPrepaidPayment(
        prepaidInquiryResponse: PrepaidInquireResponse.A2AResponse.Body.Bill,
        denomination: Denomination,
        contactNumber: String,
        userPin: String?,
        fingerPrintSign: Boolean?,
        onOffLine: Boolean?
    ) {
        val bill = prepaidInquiryResponse
        val pin = userPin
        val lwpt = fingerPrintSign
        val lwtd = onOffLine
        // A non-null customer picks the customer branch. merchant is only used when customer is
        // null, and every merchant field is read with a safe call, so a null merchant leaves those
        // fields null.
        val customer = SessionHolder.profileStore.customer
        val merchant = SessionHolder.profileStore.merchant

        val responseFlow: io.reactivex.Observable<PaymentStates.Outcome> = if (customer != null) {
            // Customer Confirm
            val postData = PrepaidPayPostData().apply {
                // All writes in the apply block go through safe calls, so if request, body or any
                // nested section is null, those assignments are skipped without error.
                request?.header?.srvID = "eFwaterPay"

                request?.body?.custProfile?.custId = customer.subID
                request?.body?.custProfile?.subId = customer.subID
                request?.body?.custProfile?.mobNoSender = customer.mobileNumber
                request?.body?.custProfile?.alias = customer.alias

                // The sum is computed only when dueAmt is non-null, and then fees!! throws if fees
                // is null. That throw happens while the request is being built, before any stream
                // exists, so it reaches the caller instead of becoming a Failure outcome.
                request?.body?.transaction?.amount = (bill.dueAmt?.plus(bill.fees!!)).toString()
                request?.body?.transaction?.feesAmount = bill.fees

                // A missing pin becomes an empty string and missing flags become false, so the
                // authenticate section never carries nulls.
                request?.body?.authenticate?.pin = pin ?: ""
                request?.body?.authenticate?.lwpt = lwpt ?: false
                request?.body?.authenticate?.lwtd = lwtd ?: false

                request?.body?.bill?.contactNumber = contactNumber

                request?.body?.bill?.prePaid = "Y"
                // Both subId and custId in the bill take the customer's subID.
                request?.body?.bill?.subId = customer.subID.toString()
                request?.body?.bill?.custId = customer.subID.toString()
                request?.body?.bill?.billerCode = bill.billerCode.toString()
                request?.body?.bill?.billNo = bill.billingNo
                request?.body?.bill?.serviceType = bill.serviceType
                request?.body?.bill?.billingNo = bill.billingNo
                request?.body?.bill?.billingNumber = bill.billingNo
                request?.body?.bill?.denomination = denomination.value()
                request?.body?.bill?.startDate = " "
                request?.body?.bill?.endDate = " "
                request?.body?.bill?.custInfoFlag = customer.languge
                request?.body?.bill?.idType = "NAT"
                request?.body?.bill?.identifier = customer.nationalityId
                request?.body?.bill?.dateFlag = ""
                request?.body?.bill?.nation = "JO"
                request?.body?.bill?.name = customer.subscriberName
                request?.body?.bill?.phone = customer.mobileNumber
                request?.body?.bill?.address = customer.address
                request?.body?.bill?.mobileNo = customer.mobileNumber
                request?.body?.bill?.validationCode = bill.validationCode
                request?.body?.bill?.eMail = customer.email
                request?.body?.bill?.incPayments = "1"
                // Same due-plus-fees sum as the transaction amount, kept as a number here rather
                // than as a string.
                request?.body?.bill?.paidAmount = bill.dueAmt?.plus(bill.fees!!)
                request?.body?.bill?.dueAmount = bill.dueAmt
                request?.body?.bill?.feesAmount = bill.fees
                request?.body?.bill?.inqRefNo = ""
            }

            // Single of the response turned into a stream of outcomes, starting with Idle
            ApiClient.prepaidPay(postData)
                .mapNetworkErrors()
                .mapResponseErrors()
                .toObservable()
                .map<PaymentStates.Outcome> { response: Response<PrepaidPayResponse> ->
                    PaymentStates.Outcome.Success(response.body()!!)
                }
                .onErrorReturn { throwable: Throwable ->
                    PaymentStates.Outcome.Failure(throwable)
                }
                .startWith(PaymentStates.Outcome.Idle)
        } else {
            // Merchant Confirm
            val merchantPostData = PrepaidPayMerchantPostData().apply {
                // Mirrors the customer request, but it fills a2ARequest, identifies the sender by
                // opId and writes the national id into the field named id.
                a2ARequest?.header?.srvID = "eFwaterPay"

                a2ARequest?.body?.custProfile?.opId = merchant?.oPID

                a2ARequest?.body?.transaction?.amount = (bill.dueAmt?.plus(bill.fees!!)).toString()
                a2ARequest?.body?.transaction?.feesAmount = bill.fees

                a2ARequest?.body?.authenticate?.pin = pin ?: ""
                a2ARequest?.body?.authenticate?.lwpt = lwpt ?: false
                a2ARequest?.body?.authenticate?.lwtd = lwtd ?: false

                a2ARequest?.body?.bill?.contactNumber = contactNumber

                a2ARequest?.body?.bill?.prePaid = "Y"
                a2ARequest?.body?.bill?.opId = merchant?.oPID?.toString()
                a2ARequest?.body?.bill?.billerCode = bill.billerCode.toString()
                a2ARequest?.body?.bill?.billNo = bill.billingNo
                a2ARequest?.body?.bill?.serviceType = bill.serviceType
                a2ARequest?.body?.bill?.billingNo = bill.billingNo
                a2ARequest?.body?.bill?.billingNumber = bill.billingNo
                a2ARequest?.body?.bill?.denomination = denomination.value()
                a2ARequest?.body?.bill?.startDate = " "
                a2ARequest?.body?.bill?.endDate = " "
                a2ARequest?.body?.bill?.custInfoFlag = merchant?.languge
                a2ARequest?.body?.bill?.idType = "NAT"
                a2ARequest?.body?.bill?.id = merchant?.nationalityId
                a2ARequest?.body?.bill?.dateFlag = ""
                a2ARequest?.body?.bill?.nation = "JO"
                a2ARequest?.body?.bill?.name = merchant?.merchantName
                a2ARequest?.body?.bill?.phone = merchant?.mobileNumber
                a2ARequest?.body?.bill?.address = merchant?.address
                a2ARequest?.body?.bill?.mobileNo = merchant?.mobileNumber
                a2ARequest?.body?.bill?.validationCode = bill.validationCode
                a2ARequest?.body?.bill?.eMail = merchant?.email
                a2ARequest?.body?.bill?.incPayments = "1"
                a2ARequest?.body?.bill?.paidAmount = bill.dueAmt?.plus(bill.fees!!)
                a2ARequest?.body?.bill?.dueAmount = bill.dueAmt
                a2ARequest?.body?.bill?.feesAmount = bill.fees
                a2ARequest?.body?.bill?.inqRefNo = ""
            }

            // Same outcome pipeline as the customer branch, so both paths emit Idle followed by
            // one Success or Failure.
            ApiClient.prepaidPay(merchantPostData)
                .mapNetworkErrors()
                .mapResponseErrors()
                .toObservable()
                .map<PaymentStates.Outcome> { response: Response<PrepaidPayResponse> ->
                    PaymentStates.Outcome.Success(response.body()!!)
                }
                .onErrorReturn { throwable: Throwable ->
                    PaymentStates.Outcome.Failure(throwable)
                }
                .startWith(PaymentStates.Outcome.Idle)
        }

        // subscribeOn moves the network call off the main thread. The single-consumer subscribe
        // has no error handler, which relies on onErrorReturn upstream to turn errors into values.
        val disposableFlow = responseFlow.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<PaymentStates.Outcome> {
                // This consumer runs on the main thread, so setting the value delivers each
                // outcome in order.
                payLiveEvent.value = it
            })
        // Registers the subscription so its lifetime is tied to this ViewModel.
        disposableFlow.addTo(disposables)
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposing here stops any pending request from writing to payLiveEvent after the
        // ViewModel is cleared.
        disposables.clear()
    }
}
