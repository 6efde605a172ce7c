package app.bill.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bill.data.CustomerPaymentErrorMapper
import app.bill.data.CustomerPaymentMapper
import app.net.rx.CustomerRepository
import app.bill.data.MerchantPaymentErrorMapper
import app.bill.data.MerchantPaymentMapper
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
    var disposables = CompositeDisposable()


    val bodyLiveData: MutableLiveData<BillInqueryCustomerBody> = MutableLiveData()
    val phoneNumber: MutableLiveData<String> = MutableLiveData()
    val accountNumber: MutableLiveData<String> = MutableLiveData()
    val dueDate: MutableLiveData<String> = MutableLiveData()
    val customerName: MutableLiveData<String> = MutableLiveData()
    val price: MutableLiveData<String> = MutableLiveData()
    val priceTaxable: MutableLiveData<String> = MutableLiveData()
    val rechargeType: MutableLiveData<String> = MutableLiveData()


    val paymentTitle: SingleLiveEvent<String> = SingleLiveEvent()
    val taxIncluded: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val taxExempt: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val billPaymentUseCase = CustomerRepository()
    var paymentResult: SingleLiveEvent<CustomerRepository.CustomerResult> =
        SingleLiveEvent()

    fun payBill() {
        // "0" pays as a customer, "1" as a merchant
        val userType = EmptyText.text
        val observable = when (userType) {
            "0" -> {
                val billingNumber = phoneNumber.value!!
                val paidAmount = priceTaxable.value!!.toDouble()
                val inquiryBody = bodyLiveData.value!!
                val billPrice = price.value!!
                val type = rechargeType.value!!
                // These three are optional: a missing title becomes "", and missing flags become
                // false.
                val title = paymentTitle.value
                val exempt = taxExempt.value
                val included = taxIncluded.value

                val postData = MirefenBillPaymentCustomerPostData()
                postData.request?.footer?.signature = null
                postData.request?.header?.serviceName = "MirefenBillPayment"
                postData.request?.body?.billOptions?.title = title ?: ""
                postData.request?.body?.billOptions?.taxExempt = exempt ?: false
                postData.request?.body?.billOptions?.taxIncluded = included ?: false
                postData.request?.body?.customer?.mobileNumber =
                    SessionHolder.session.custProfile?.mobileNumber
                postData.request?.body?.customer?.billingNumber = billingNumber
                postData.request?.body?.customer?.reference = ""
                postData.request?.body?.rechargeType = type
                postData.request?.body?.billNumber =
                    inquiryBody.data?.billNumber.toString()
                postData.request?.body?.billingReference =
                    inquiryBody.data?.billingReference.toString()
                postData.request?.body?.paidAmount?.value = paidAmount
                postData.request?.body?.inquiryReference = inquiryBody.data?.inquiryReference
                postData.request?.body?.price = billPrice.toDouble()

                DaoEndPoints.api.billPayment(postData)
                    .mapNetworkErrors()
                    .mapResponseErrors()
                    .toObservable()
                    .map(CustomerPaymentMapper)
                    .onErrorReturn(CustomerPaymentErrorMapper)
                    .startWith(CustomerRepository.CustomerResult.Loading)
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
                postData.request?.footer?.signature = null
                postData.request?.header?.serviceName = "MerchantMirefenPayment"
                postData.request?.body?.billOptions?.title = title ?: ""
                postData.request?.body?.billOptions?.taxExempt = exempt ?: false
                postData.request?.body?.billOptions?.taxIncluded = included ?: false
                postData.request?.body?.merchant?.operatorId =
                    SessionHolder.session.merchantCustProfile?.OPID.toString()
                postData.request?.body?.merchant?.billingNumber = billingNumber
                postData.request?.body?.merchant?.reference = ""
                postData.request?.body?.entity?.entityId =
                    SessionHolder.session.merchantCustProfile?.entityID
                postData.request?.body?.paidAmount?.value = paidAmount
                postData.request?.body?.rechargeType = type
                postData.request?.body?.billNumber =
                    inquiryBody.data?.billNumber.toString()
                postData.request?.body?.billingReference =
                    inquiryBody.data?.billingReference.toString()
                postData.request?.body?.inquiryReference = inquiryBody.data?.inquiryReference
                postData.request?.body?.price = billPrice.toDouble()

                DaoEndPoints.api.billPayment(postData)
                    .mapNetworkErrors()
                    .mapResponseErrors()
                    .toObservable()
                    .map(MerchantPaymentMapper)
                    .onErrorReturn(MerchantPaymentErrorMapper)
                    .startWith(CustomerRepository.CustomerResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

            else -> return

        }

        // Only "0" and "1" reach this point, so toInt() always yields 0 or 1. Both cases post to
        // the same paymentResult.
        observable.subscribe(PaymentResultObserver(userType.toInt(), this))
            .addTo(disposables)


    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any in-flight payment, so no result is posted after the ViewModel is
        // cleared.
        disposables.dispose()
    }


    /**
     * Forwards each payment emission to paymentResult. Both user indexes share the same handling.
     */
    class PaymentResultObserver(
        private val activityIndex: Int,
        private val viewModel: BillPaymentViewModel
    ) :
        Consumer<CustomerRepository.CustomerResult> {
        override fun accept(t: CustomerRepository.CustomerResult?) {

            when (activityIndex) {
                // postValue hands the value to the main thread even if accept runs on another
                // thread.
                1, 0 -> viewModel.paymentResult.postValue(t)

                else -> throw NullPointerException()
            }

        }


    }


}
