/*
 * Keeps the forgot-password form's state as LiveData and sends one of two request shapes, chosen
 * by isMerchant. validateInputs recomputes submitEnabled and the field validity flags from
 * mobileNumber and otp. submitForgotPassword builds the request, calls
 * ApiClient.processService.forgotPassword on the io scheduler and delivers Loading, then Success
 * or Failure, to merchantResult or customerResult on the main thread. Each subscription is passed
 * to ButtonBinder.bind together with disposables, and onCleared clears that container.
 */
package app.forgotpassword.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import app.common.live.SingleLiveEvent
import app.createpassword.model.ForgotPasswordCustomerPostData
import app.createpassword.model.ForgotPasswordMerchantPostData
import app.network.api.ApiClient
import app.network.mapping2.ForgotPasswordResult
import app.network.mapping2.ResendBodyMapper
import app.network.mapping2.ResendErrorMapper
import app.network.mapping2.VerificationResult
import app.network.mapping2.VerifyBodyMapper
import app.network.mapping2.VerifyErrorMapper
import app.util.ButtonBinder

class ForgotPasswordViewModel : ViewModel() {

    // =========================
    // UI STATE
    // =========================
    val isMerchant = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData(false)
    val mobileNumberValid = MutableLiveData<Boolean>()
    val otpValid = MutableLiveData<Boolean>()


    // =========================
    // API RESULT
    // =========================
    var customerResult = SingleLiveEvent<ForgotPasswordResult>()
    var merchantResult = SingleLiveEvent<VerificationResult>()

    // =========================
    // RX
    // =========================
    var disposables = io.reactivex.disposables.CompositeDisposable()

    // =========================
    // INPUTS
    // =========================
    var mobileNumber = MutableLiveData<String>()
    var otp = MutableLiveData<String>()

    // =========================
    // UI VALIDATION
    // (MERCHANT VALIDATED FOR BUTTON ONLY)
    // =========================
    fun validateInputs() {
        // A null isMerchant counts as the customer flow, both here and in submitForgotPassword.
        val merchant = isMerchant.value == true
        if (merchant) {
            // Merchants are checked only for a non-empty field, and mobileNumberValid and otpValid
            // are left unchanged.
            submitEnabled.value =
                mobileNumber.value?.isNotEmpty()
        } else {
            val mobile = mobileNumber.value.orEmpty()
            val otpValue = otp.value.orEmpty()

            // For example, a 10-character mobile with a 4-character otp enables submit, but a
            // 3-character otp or a 9-character mobile disables it.
            submitEnabled.value =
                mobile.length >= 10 && otpValue.length == 4

            // An empty field leaves its validity flag unchanged, so a field the user has not typed
            // in keeps its previous flag value.
            if (mobile.isNotEmpty()) {
                mobileNumberValid.value = mobile.length >= 10
            }

            if (otpValue.isNotEmpty()) {
                otpValid.value = otpValue.length == 4
            }
        }
    }

    // =========================
    // API CALL
    // =========================
    fun submitForgotPassword() {

        val isMerchant = isMerchant.value == true

        val disposable = if (isMerchant) {

            // ===== MERCHANT FLOW =====
            val merchantRequest =
                ForgotPasswordMerchantPostData().apply {
                    // The merchant request puts the mobileNumber input into the email field and
                    // clears the signature. Each safe call skips its assignment if any link in the
                    // chain is null.
                    a2ARequest?.header?.srvID = "ForgotPWDEntity"
                    a2ARequest?.body?.custProfile?.email =
                        mobileNumber.value.orEmpty()
                    a2ARequest?.footer?.signature = null
                }

            // Errors from the call, from both compose steps and from body()!! on a null body all
            // reach onErrorReturn and become Failure, so the subscriber never gets an error.
            // startWith puts Loading out before the result.
            ApiClient.processService
                .forgotPassword(merchantRequest)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<VerificationResult> { VerificationResult.Success(it.body()!!) }
                .onErrorReturn { VerificationResult.Failure(it) }
                .startWith(VerificationResult.Loading)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<VerificationResult> { result ->
                    merchantResult.postValue(result)
                })

        } else {

            // ===== CUSTOMER FLOW =====
            val customerRequest =
                ForgotPasswordCustomerPostData().apply {
                    // The customer request sends the entered otp as the pin, next to the mobile
                    // number.
                    a2ARequest?.header?.srvID = "ForgotPWD"
                    a2ARequest?.body?.custProfile?.mobNumber =
                        mobileNumber.value.orEmpty()
                    a2ARequest?.body?.custProfile?.pin =
                        otp.value.orEmpty()
                }

            ApiClient.processService
                .forgotPassword(customerRequest)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<ForgotPasswordResult> { ForgotPasswordResult.Success(it.body()!!) }
                .onErrorReturn { ForgotPasswordResult.Failure(it) }
                .startWith(ForgotPasswordResult.Loading)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<ForgotPasswordResult> { result ->
                    customerResult.postValue(result)
                })
        }

        ButtonBinder.bind(disposable, disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription in the container but leaves it usable.
        disposables.clear()
    }
}
