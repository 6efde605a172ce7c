/*
 * Backs the OTP screen: validateOtp, resendNewToken and registerCustomer each run a repository
 * call on the io scheduler and post its result to a SingleLiveEvent on the main thread.
 * startCountdown starts a timer that counts secondsRemaining down to 0, then turns resend on and
 * otpComplete off. validateOtpInput reads secondsRemaining with !!, so startCountdown must run
 * before it. onCleared clears disposables and cancels any running timer.
 */
package app.forgotpassword.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.token.ResendTokenRepository
import app.auth.token.ValidateTokenRepository
import app.common.live.SingleLiveEvent
import app.network.rx2.RegistrationApi
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import app.util.ButtonBinder

class OtpViewModel : ViewModel() {

    var disposables = io.reactivex.disposables.CompositeDisposable()

    var resendTokenRepository = ResendTokenRepository()
    var validateOtpRepository = ValidateTokenRepository()

    /**
     * Assigned only by startCountdown. onCleared cancels it only if startCountdown has run.
     */
    lateinit var countDownTimer: CountDownTimer

    /**
     * No code here assigns canResend. resendNewToken reads it and passes false when it is null.
     */
    val canResend = MutableLiveData<Boolean>()

    var otpResult = SingleLiveEvent<ValidateTokenRepository.ValidateResult>()
    var resendTokenResult = SingleLiveEvent<ResendTokenRepository.ResendResult>()
    /**
     * Set by validateOtpInput, startCountdown and the timer's onFinish.
     */
    var otpComplete = MutableLiveData<Boolean>()
    var resendEnabled = MutableLiveData<Boolean>()
    /**
     * Counted down by onTick and set to 0 by onFinish.
     */
    var secondsRemaining = MutableLiveData<Int>()
    var otpLength = MutableLiveData<Int>()

    // =========================
    // SIGN-UP API
    // =========================
    var registerRepository = RegistrationApi()
    var registerResult = SingleLiveEvent<RegistrationApi.RegistrationResult>()

    // =========================
    // VALIDATE OTP
    // =========================
    fun validateOtp(
        uTR: String,
        pIN: String,
        mobileNumber: String
    ) {
        ButtonBinder.bind(
            validateOtpRepository
                .validateNewToken(uTR, pIN, mobileNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<ValidateTokenRepository.ValidateResult> { result ->
                    otpResult.postValue(result)
                }),
            disposables
        )
    }

    // =========================
    // OTP INPUT CHANGE
    // =========================
    fun validateOtpInput(pIN: String, otpLength: Int) {
        if (pIN.isEmpty()) {
            otpComplete.value = false
        }
        // With otpLength 4 and pIN "1234", this is true at 30 seconds left and false at 1 second
        // left. A null secondsRemaining throws here.
        otpComplete.value =
            pIN.length == otpLength && secondsRemaining.value!! > 1
    }

    // =========================
    // SIGN UP OTP API
    // =========================
    fun registerCustomer(custProfile: RegisterCustProfile) {

        ButtonBinder.bind(
            registerRepository
                .register(custProfile, "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<RegistrationApi.RegistrationResult> { result ->
                    registerResult.postValue(result)
                }),
            disposables
        )
    }

    // =========================
    // RESEND TOKEN
    // =========================
    fun resendNewToken(mobileNumber: String) {

        ButtonBinder.bind(
            resendTokenRepository
                .resendNewToken(
                    mobileNumber,
                    canResend.value ?: false
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<ResendTokenRepository.ResendResult> { result ->
                    resendTokenResult.postValue(result)
                }),
            disposables
        )
    }

    // =========================
    // TIMER
    // =========================
    fun startCountdown(
        timeInSeconds: String?,
        otpLength: Int,
        pIN: String
    ) {

        // A null timeInSeconds throws at !!, and text that is not a number throws
        // NumberFormatException from toInt.
        secondsRemaining.value = timeInSeconds?.toInt()!!
        this.otpLength.value = otpLength
        resendEnabled.value = false
        // Unlike validateOtpInput, this ignores the remaining time.
        otpComplete.value = pIN.length == this.otpLength.value

        // Cancels any earlier timer so that two timers never decrement secondsRemaining together.
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        // Seconds become milliseconds with a one-second tick. For example, "60" gives a 60000 ms
        // run.
        countDownTimer =
            object : CountDownTimer((timeInSeconds.toInt() * 1000).toLong(), 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Counts its own value down instead of reading millisUntilFinished. setValue
                    // needs the main thread, and onTick runs on the Looper thread that created the
                    // timer.
                    secondsRemaining.value = secondsRemaining.value!! - 1
                }

                override fun onFinish() {
                    // Forces 0, because the decremented count can stop above 0 when ticks are
                    // skipped or the last tick is left out.
                    secondsRemaining.value = 0
                    resendEnabled.value = true
                    otpComplete.value = false
                }
            }.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending repository calls so no results are posted after the ViewModel is
        // cleared.
        disposables.clear()
        // Cancelled only when countDownTimer was initialised, meaning startCountdown was called.
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
    }
}
