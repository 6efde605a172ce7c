/*
 * Drives the screens for adding a linked mobile account, choosing the primary one and confirming
 * with a one-time PIN. addAccount and setPrimaryAccount build a request from the session profile,
 * send it through ApiClient and post the mapped outcome to accountResult. validateOtp and
 * sendNewToken go through their repositories to their own result events. startCountdown must run
 * before updatePinState, since it sets timerSeconds, which updatePinState and the timer's ticks
 * dereference. Subscriptions share one CompositeDisposable that onCleared clears, along with
 * cancelling the timer.
 */
package app.account.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.token.ResendTokenRepository
import app.auth.token.ValidateTokenRepository
import a2a.custprofile.messages.AddAccountPostData
import a2a.custprofile.messages.SetAccountPrimaryPostData
import app.profile.remote.ProfileBodyMapper.INSTANCE as ProfileBodyMapper
import app.profile.remote.ProfileBodyMapper3.INSTANCE as ProfileBodyMapper3
import app.profile.remote.ProfileErrorMapper.INSTANCE as ProfileErrorMapper
import app.profile.remote.ProfileErrorMapper3.INSTANCE as ProfileErrorMapper3
import app.profile.remote.UploadOutcomes
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class AccountViewModel : ViewModel() {
    /**
     * Collects every subscription made below so onCleared can dispose them at once, stopping
     * results from arriving after the ViewModel is gone.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val accountRepository = UploadOutcomes()

    /**
     * Shared by addAccount and setPrimaryAccount, so an observer cannot tell from an outcome alone
     * which call produced it.
     */
    val accountResult = SingleLiveEvent<UploadOutcomes.UploadOutcome>()

    val sendTokenRepository = ResendTokenRepository()
    val sendTokenResult = SingleLiveEvent<ResendTokenRepository.ResendResult>()

    val validateOtpRepository = ValidateTokenRepository()
    val validateOtpResult = SingleLiveEvent<ValidateTokenRepository.ValidateResult>()

    val isPinValid = MutableLiveData<Boolean>()
    val isResendEnabled = MutableLiveData<Boolean>()
    val timerSeconds = MutableLiveData<Int>()
    val pinLength = MutableLiveData<Int>()
    val hasError = MutableLiveData<Boolean>()

    /**
     * At most one timer is kept: startCountdown cancels the previous one before replacing it, and
     * onCleared cancels the last.
     */
    var countDownTimer: CountDownTimer? = null

    fun addAccount(mobileNumber : String) {

        val postData = AddAccountPostData()
        postData.request?.header?.srvID="AddNewAccountIPS"
        postData.request?.body?.custProfile?.subID= SessionHolder.profileStore.profile?.subID.toString()
        postData.request?.body?.custProfile?.aliasValue= mobileNumber
        postData.request?.body?.custProfile?.recordId= SessionHolder.profileStore.profile?.recordID

        // onErrorReturn folds network and response errors into an UploadOutcome, so the stream
        // does not end with an error. startWith makes observers receive Empty before the mapped
        // response. The work runs on the io scheduler and results arrive on the main thread.
        ApiClient.processService.addAccount(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(ProfileBodyMapper)
            .onErrorReturn(ProfileErrorMapper)
            .startWith(UploadOutcomes.UploadOutcome.Empty)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer { accountResult.postValue(it as UploadOutcomes.UploadOutcome) })
            .let { it.addTo(disposables) }
    }

    fun setPrimaryAccount(primaryMobileNumber : String, defaultMobileNumber : String) {

        val postData = SetAccountPrimaryPostData()
        postData.request?.header?.srvID="SetPrimaryAccount"
        postData.request?.body?.custProfile?.subID= SessionHolder.profileStore.profile?.subID.toString()
        postData.request?.body?.custProfile?.defaultNumber= defaultMobileNumber
        postData.request?.body?.custProfile?.primaryNumber= primaryMobileNumber

        // Same pipeline as addAccount with this call's mappers; unlike addAccount, the request
        // carries no recordId.
        ApiClient.processService.setAccountPrimary(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(ProfileBodyMapper3)
            .onErrorReturn(ProfileErrorMapper3)
            .startWith(UploadOutcomes.UploadOutcome.Empty)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer { accountResult.postValue(it as UploadOutcomes.UploadOutcome) })
            .let { it.addTo(disposables) }
    }

    fun validateOtp(uTR : String, pIN: String) {
        val mobileNumber = SessionHolder.profileStore.profile?.mobileNumber ?: ""
        validateOtpRepository.validateNewToken(uTR, pIN, mobileNumber)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer { validateOtpResult.postValue(it) })
            .let { it.addTo(disposables) }
    }

    // The PIN is only valid once it has full length and more than one second is left
    fun updatePinState(pIN: String, expectedLength: Int) {
        if (pIN.length == 0){
            isPinValid.value = false
        }
        // Example: with expectedLength 4, PIN "1234" and timerSeconds 1, the result is false.
        isPinValid.value = pIN.length == expectedLength && timerSeconds.value!! > 1
    }

    fun sendNewToken() {
        val mobileNumber = SessionHolder.profileStore.profile?.mobileNumber ?: ""
        sendTokenRepository.resendNewToken(mobileNumber, false)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer { sendTokenResult.postValue(it) })
            .let { it.addTo(disposables) }
    }

    /**
     * otpExpiry is a count of seconds as text, and a null or non-numeric value throws here.
     * Example: "60" sets timerSeconds to 60 and starts a 60000 ms timer ticking every 1000 ms. The
     * PIN is checked at once against the new length, and resend stays disabled until the timer
     * finishes.
     */
    fun startCountdown(otpExpiry: String?, otpLength: Int, pIN: String) {
        timerSeconds.value = otpExpiry!!.toInt()
        pinLength.value = otpLength
        isResendEnabled.value = false
        val isValid = pIN.length == pinLength.value
        isPinValid.value = isValid
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer((otpExpiry.toInt() * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Counts down by one per tick instead of using millisUntilFinished, so the shown
                // value follows the number of ticks delivered.
                timerSeconds.value = timerSeconds.value!! - 1
            }

            override fun onFinish() {
                // On expiry the PIN is marked invalid whatever was typed, and resend is enabled
                // again.
                timerSeconds.value = 0
                isResendEnabled.value = true
                isPinValid.value = false
            }
        }.start()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        countDownTimer?.cancel()
    }
}
