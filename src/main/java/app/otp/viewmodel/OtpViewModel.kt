/*
 * Drives an OTP screen as a ViewModel. At construction it reads a global flag to decide whether
 * OTP is enabled. Token validation and resend calls run on the io scheduler, and their results are
 * published as single-shot events. startTimer sets the expected digit count and a per-second
 * countdown that the UI observes, and it must run before the timer-related LiveData hold values.
 * onCleared drops any pending requests and stops the timer.
 */
package app.otp.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.token.ResendTokenRepository
import app.auth.token.ValidateTokenRepository
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class OtpViewModel : ViewModel(){



    private var disposables = CompositeDisposable()
    private var resendNewTokenRepository = ResendTokenRepository()
    private var validateOtpRepository = ValidateTokenRepository()
    lateinit var timer: CountDownTimer

    val otpEnabled = MutableLiveData<Boolean>()

    var validateOtpResult = SingleLiveEvent<ValidateTokenRepository.ValidateResult>()
    var resendTokenResult = SingleLiveEvent<ResendTokenRepository.ResendResult>()
    var isOtpComplete = MutableLiveData<Boolean>()
    var isTimerFinished = MutableLiveData<Boolean>()
    var timerSeconds = MutableLiveData<Int>()
    var otpLength = MutableLiveData<Int>()


    init {

        // If the flag is neither "0" nor "1", otpEnabled stays unset, and resendToken then sends
        // false.
        when(EmptyText.text){
            "0" -> {
                //OTP is disabled
                otpEnabled.value = false
            }
            "1" -> {
                //OTP is enabled
                otpEnabled.value = true
            }
        }

    }

    fun validateOtp(uTR: String, pIN: String, mobileNumber: String) {

        val disposable = validateOtpRepository.validateNewToken(uTR, pIN, mobileNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                validateOtpResult.postValue(result)
            }

        // Registering the subscription lets onCleared dispose of it when the ViewModel is
        // destroyed.
        disposable.addTo(disposables)
    }


    fun resendToken(mobileNumber: String) {

        // a missing flag is sent as false
        val disposable = resendNewTokenRepository.resendNewToken(mobileNumber, otpEnabled.value ?: false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                resendTokenResult.postValue(result)
            }

        disposable.addTo(disposables)

    }

    fun startTimer(expiredInsecondsString: String?, otpDigitCount: Int, pIN: String){

        // Expects a non-null numeric string. A null value throws through !!, and text such as
        // "abc" throws from toInt.
        val seconds = expiredInsecondsString?.toInt()!!

        //assign values
        this.timerSeconds.value = seconds
        this.otpLength.value = otpDigitCount
        this.isTimerFinished.value = false

        // True only when the current PIN length matches the digit count. For example, "1234" with
        // otpDigitCount 4 gives true.
        this.isOtpComplete.value = pIN.length == otpLength.value

        // duration and interval in milliseconds
        if (this::timer.isInitialized) timer.cancel()
        // The previous timer is cancelled first so that two timers never decrement timerSeconds
        // together. An input of "60" gives 60000 ms with one tick every 1000 ms, and each tick
        // lowers timerSeconds by one.
        timer = object : CountDownTimer((seconds * 1000).toLong(), 1000L) {

            //ticks by second
            override fun onTick(millisUntilFinished: Long) {
                //decrement seconds

                timerSeconds.value = timerSeconds.value!! - 1
            }

            // On expiry, isOtpComplete is forced to false, so a code typed before the timeout no
            // longer counts as complete.
            override fun onFinish() {
                isTimerFinished.value = true
                isOtpComplete.value = false

            }
        }
        timer.start()
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
        // The isInitialized check skips cancel when startTimer never ran, because reading the
        // lateinit timer would otherwise throw.
        if (this::timer.isInitialized) timer.cancel()
    }
}
