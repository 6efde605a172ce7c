/*
 * Backs two payment forms. requestPayment sends a mobile number and an amount together with values
 * from the stored merchant profile. completeRequestPayment sends a mobile number and a one-time
 * password. The screen writes its inputs into the MutableLiveData fields, calls the validate
 * methods to set the two button flags, and observes one live event per call for its states. Each
 * call follows the same Rx chain: error mapping, a mapper for success, an error mapper, Idle
 * first, network work on io and delivery on the main thread.
 */
package requestpayment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import app.payment.mapping.PaymentErrorMapper
import app.payment.mapping.PaymentMapper
import app.payment.mapping.ErrorMsgState as PaymentState
import app.payment.mapping.RequestPaymentState
import app.payment.mapping.StatusErrorMapper
import app.payment.mapping.StatusMapper
import app.payment.request.CompleteRequestPaymentPostData
import app.payment.request.RequestPaymentPostData
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class RequestPaymentViewModel : ViewModel() {

    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private var requestPaymentRepository = RequestPaymentState()
    var requestPaymentLiveEvent = SingleLiveEvent<RequestPaymentState.State>()
    private var completeRequestPaymentRepository = PaymentState()
    var completeRequestPaymentLiveEvent = SingleLiveEvent<PaymentState.State>()
    var loading: MutableLiveData<Boolean> = MutableLiveData(true)
    var mMobileNumberRequestPayment = MutableLiveData<String>()
    var mMobileNumberCompleteRequest = MutableLiveData<String>()
    var mAmount = MutableLiveData<String>()
    var mOneTimePassword = MutableLiveData<String>()
    val requestPaymentButtonEnabled = MutableLiveData<Boolean>(false)
    val completeRequestButtonEnabled = MutableLiveData<Boolean>(false)


    fun completeRequestPayment() {
        // The !! throws a NullPointerException if either field was never set, so this must only
        // run after both inputs have values.
        val mobileNumber = mMobileNumberCompleteRequest.value!!
        val oneTPass = mOneTimePassword.value!!

        val data = CompleteRequestPaymentPostData()
        data.a2ARequest?.header?.srvID = "CompleteRequestPayment"
        data.a2ARequest?.footer?.signature = null
        data.a2ARequest?.body?.custProfile?.mobileNumber = mobileNumber
        data.a2ARequest?.body?.authenticate?.oTP = oneTPass

        // States go to completeRequestPaymentLiveEvent: Idle first, then one mapped success or
        // error state, because onErrorReturn turns failures into a state.
        ApiClient.processService.completeRequestPayment(data)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(PaymentMapper.INSTANCE as io.reactivex.functions.Function<Any, PaymentState.State>)
                .onErrorReturn(PaymentErrorMapper.INSTANCE as io.reactivex.functions.Function<Throwable, PaymentState.State>)
                .startWith(PaymentState.State.Idle)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { state -> completeRequestPaymentLiveEvent.postValue(state) }
                .addTo(disposables)
    }

    fun requestPayment() {

        // The same precondition applies here: both the mobile number and the amount must have been
        // set, or !! throws.
        val mobileNumber = mMobileNumberRequestPayment.value!!
        val amnt = mAmount.value!!

        val data = RequestPaymentPostData()
        data.a2ARequest?.header?.srvID = "RequestPayment"
        data.a2ARequest?.footer?.signature = null
        // If getMerchantProfile returns null, the safe call yields null and toString() sends the
        // text "null". The same holds for entityID and oPID below.
        data.a2ARequest?.body?.custProfile?.walletID = SessionHolder.profileStore.getMerchantProfile()?.walletID.toString()
        data.a2ARequest?.body?.custProfile?.mobileNumber = mobileNumber
        data.a2ARequest?.body?.custProfile?.entityID = SessionHolder.profileStore.getMerchantProfile()?.entityID.toString()
        data.a2ARequest?.body?.custProfile?.sreviceName = "P2M"
        data.a2ARequest?.body?.custProfile?.oPID = SessionHolder.profileStore.getMerchantProfile()?.oPID.toString()
        data.a2ARequest?.body?.transaction?.amount = amnt

        // States go to requestPaymentLiveEvent in the same order: Idle, then the mapped status or
        // error state.
        ApiClient.processService.requestPayment(data)
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map(StatusMapper.INSTANCE as io.reactivex.functions.Function<Any, RequestPaymentState.State>)
                        .onErrorReturn(StatusErrorMapper.INSTANCE as io.reactivex.functions.Function<Throwable, RequestPaymentState.State>)
                        .startWith(RequestPaymentState.State.Idle)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe { state -> requestPaymentLiveEvent.postValue(state) }
                        .addTo(disposables)
    }

    fun validateCompleteRequest() {
        // Disabled when both inputs are null or empty. If only one of them is null, the check
        // falls through to the final rule, where the missing length counts as 0 and the button
        // stays disabled.
        if ((mMobileNumberCompleteRequest.value.isNullOrEmpty() && mOneTimePassword.value.isNullOrEmpty())) {
            completeRequestButtonEnabled.value = false
        } else {
            if (mMobileNumberCompleteRequest.value.equals("") || mOneTimePassword.value.equals("")) {
                completeRequestButtonEnabled.value = false
            } else {
                // enabled for a mobile number of at least 10 characters and a non-empty one-time password
                completeRequestButtonEnabled.value =
                    (mMobileNumberCompleteRequest.value?.length ?: 0) >= 10 && (mOneTimePassword.value?.length
                        ?: 0) > 0
            }
        }
    }


    fun validateRequestPayment() {
        // Disabled when both inputs are null or empty. If only one of them is null, the final rule
        // sees length 0 or amount 0.0 and disables the button.
        if (mAmount.value.isNullOrEmpty() && mMobileNumberRequestPayment.value.isNullOrEmpty()) {
            requestPaymentButtonEnabled.value = false
        } else {
            if (mAmount.value.equals("") || mMobileNumberRequestPayment.value.equals("")) {
                requestPaymentButtonEnabled.value = false
            } else {
                // enabled for a mobile number of at least 10 characters and an amount of at least 0.001
                requestPaymentButtonEnabled.value =
                    (mMobileNumberRequestPayment.value?.length ?: 0) >= 10 && (mAmount.value?.toDoubleOrNull()
                        ?: 0.0) >= 0.001
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Disposes both network calls if they are still running.
        disposables.clear()
    }

    /** A tap on cancel, which the screen answers by leaving the request. */
    val cancelEvent = SingleLiveEvent<Unit>()

    /**
     * Uses setValue rather than postValue, so it is meant to be called on the main thread, as it
     * is from a tap handler.
     */
    fun cancel() = cancelEvent.setValue(Unit)
}
