/*
 * Sends a bill payment request from values that the screens put into this view model's LiveData
 * holders, as a customer or a merchant request chosen by the user type read from EmptyText.text.
 * Each branch reads the holders, fills a request object through safe calls and turns the API call
 * into an Observable of CustomerResult. That stream starts with a loading state, maps a response
 * or an error into a result, runs on the io scheduler and delivers on the main thread.
 * PaymentResultObserver posts each result to paymentResult, and onCleared disposes the
 * subscription held in disposables.
 */
package app.bill.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.rx.CustomerRepository
import app.bill.payment.MirefenBillPaymentCustomerPostData
import app.bill.payment.MirefenBillPaymentMerchantPostData
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class BillPaymentViewModel : ViewModel() {
    /**
     * Holds every subscription made by payBill, so that onCleared can cancel a request that is
     * still running after the screen is gone.
     */
    var disposables = CompositeDisposable()


    /**
     * Inquiry response whose data supplies the service type, the first service action and the
     * validation code for the payment request.
     */
    val bodyLiveData: MutableLiveData<BillInqueryCustomerBody> = MutableLiveData()
    val phoneNumber: MutableLiveData<String> = MutableLiveData()
    val accountNumber: MutableLiveData<String> = MutableLiveData()
    val dueDate: MutableLiveData<String> = MutableLiveData()
    val customerName: MutableLiveData<String> = MutableLiveData()
    val price: MutableLiveData<String> = MutableLiveData()
    val priceTaxable: MutableLiveData<String> = MutableLiveData()
    val rechargeType: MutableLiveData<String> = MutableLiveData()
    val mAmount: MutableLiveData<String> = MutableLiveData()
    val mFees: MutableLiveData<String> = MutableLiveData()
    val mTotalAmount: MutableLiveData<String> = MutableLiveData()


    val paymentTitle: SingleLiveEvent<String> = SingleLiveEvent()
    val taxIncluded: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val taxExempt: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val billPaymentUseCase = CustomerRepository()
    var paymentResult: SingleLiveEvent<CustomerRepository.CustomerResult> =
        SingleLiveEvent()

    fun payBill() {
        // "0" pays as a customer, "1" as a merchant
        val userType = EmptyText.text
        // The when yields the Observable. Any user type other than "0" or "1" returns here, so no
        // request is sent and paymentResult is left unchanged.
        val observable = when (userType) {
            "0" -> {
                // These holders must be set before payBill runs, because each `!!` throws a
                // NullPointerException on a missing value. The title and both tax flags may be
                // null.
                val billingNumber = phoneNumber.value!!
                // The text must parse as a Double, so "12.50" becomes 12.5. Empty or non-numeric
                // text throws NumberFormatException before any request is built.
                val paidAmount = priceTaxable.value!!.toDouble()
                val inquiryBody = bodyLiveData.value!!
                val billPrice = price.value!!
                val type = rechargeType.value!!
                val title = paymentTitle.value
                val exempt = taxExempt.value
                val included = taxIncluded.value

                val postData = MirefenBillPaymentCustomerPostData()
                // Every assignment uses safe calls, so a null nested object makes the write a
                // silent no-op rather than an error.
                postData.a2ARequest?.footer?.signature = null
                postData.a2ARequest?.header?.serviceName = "MirefenBillPayment"
                // The PIN screen hands its PIN back as the title.
                postData.a2ARequest?.body?.authenticate?.pIN = title ?: ""
                postData.a2ARequest?.body?.custProfile?.mobNoSender =
                    SessionHolder.session.custProfile?.mobileNumber
                // The entered number gets the prefix written here, so "791234567" is sent as
                // "962791234567".
                postData.a2ARequest?.body?.custProfile?.mobNoreceiver = "962$billingNumber"
                postData.a2ARequest?.body?.rechargeTYPE = type
                // toString on a nullable value gives the text "null" when data or serviceType is
                // missing.
                postData.a2ARequest?.body?.serviceType = inquiryBody.data?.serviceType.toString()
                // This takes the first action only. An empty list throws
                // IndexOutOfBoundsException, and a null list assigns null.
                postData.a2ARequest?.body?.serviceAction = inquiryBody.data?.serviceActions?.get(0)
                postData.a2ARequest?.body?.validationCode = inquiryBody.data?.validationCode
                postData.a2ARequest?.body?.transaction?.amount = paidAmount
                postData.a2ARequest?.body?.volume = billPrice.toDouble()

                // onErrorReturn catches any error raised upstream, including one thrown by
                // body()!! in map, and turns it into a CustomerFailure. Because of startWith, the
                // observer sees CustomerLoading first and then one success or failure.
                DaoEndPoints.api.billPaymentCustomer(postData)
                    .mapNetworkErrors()
                    .mapResponseErrors()
                    .toObservable()
                    .map<CustomerRepository.CustomerResult> { CustomerRepository.CustomerResult.CustomerSuccess(it.body()!!) }
                    .onErrorReturn { CustomerRepository.CustomerResult.CustomerFailure(it) }
                    .startWith(CustomerRepository.CustomerResult.CustomerLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            "1" -> {
                val billingNumber = phoneNumber.value!!
                val paidAmount = priceTaxable.value!!.toDouble()
                val inquiryBody = bodyLiveData.value!!
                val billPrice = price.value!!
                val type = rechargeType.value!!
                val title = paymentTitle.value
                val exempt = taxExempt.value
                val included = taxIncluded.value

                val postData = MirefenBillPaymentMerchantPostData()
                postData.a2ARequest?.footer?.signature = null
                postData.a2ARequest?.header?.serviceName = "MerchantMirefenPayment"
                postData.a2ARequest?.body?.authenticate?.pIN = title ?: ""
                // Unlike the customer branch, the merchant branch sends no sender mobile. It sends
                // the operator and entity IDs from the merchant profile instead, and a missing
                // profile gives the text "null" for oPID.
                postData.a2ARequest?.body?.custProfile?.oPID =
                    SessionHolder.session.merchantCustProfile?.oPID.toString()
                postData.a2ARequest?.body?.custProfile?.mobNoreceiver = "962$billingNumber"
                postData.a2ARequest?.body?.entityProfile?.entityID =
                    SessionHolder.session.merchantCustProfile?.entityID
                postData.a2ARequest?.body?.transaction?.amount = paidAmount
                postData.a2ARequest?.body?.rechargeTYPE = type
                postData.a2ARequest?.body?.serviceType = inquiryBody.data?.serviceType.toString()
                postData.a2ARequest?.body?.serviceAction = inquiryBody.data?.serviceActions?.get(0)
                postData.a2ARequest?.body?.validationCode = inquiryBody.data?.validationCode
                postData.a2ARequest?.body?.volume = billPrice.toDouble()

                DaoEndPoints.api.billPaymentMerchant(postData)
                    .mapNetworkErrors()
                    .mapResponseErrors()
                    .toObservable()
                    .map<CustomerRepository.CustomerResult> { CustomerRepository.CustomerResult.CustomerSuccess(it.body()!!) }
                    .onErrorReturn { CustomerRepository.CustomerResult.CustomerFailure(it) }
                    .startWith(CustomerRepository.CustomerResult.CustomerLoading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

            else -> return

        }

        // Only "0" or "1" reach this line, so toInt cannot fail here.
        observable.subscribe(PaymentResultObserver(userType.toInt(), this))
            .addTo(disposables)


    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }


    /**
     * A Consumer that forwards each CustomerResult to the view model's paymentResult through
     * postValue, which hands the value over to the main thread.
     */
    class PaymentResultObserver(
        private val activityIndex: Int,
        private val viewModel: BillPaymentViewModel
    ) :
        Consumer<CustomerRepository.CustomerResult> {
        override fun accept(t: CustomerRepository.CustomerResult?) {

            when (activityIndex) {
                // payBill only passes 0 or 1, so the else branch is not reached from that call.
                1, 0 -> viewModel.paymentResult.postValue(t)

                else -> throw NullPointerException()
            }

        }


    }


}
