/*
 * Holds a four-digit PIN change form as LiveData fields, checks them, and sends the change to one
 * of two endpoints. The view writes oldPin, newPin and confirmPin and calls updateValidity and
 * updateMatchState to drive pinFormValid and matchState. submit runs the checks in order and then
 * does one of three things: marks a mismatch, emits a one-shot error message, or starts a request.
 * Each request reports Loading, then Success or Failure, into customerResult or merchantResult.
 * Its subscription stays in disposables until onCleared.
 */
package app.pin.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.changepin.model.ChangePinCustomerPostData
import app.changepin.model.ChangePinMerchantPostData
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pin.change.state.ChangePinMerchantRepository
import pin.change.state.ChangePinRepository
import unnamed.SessionHolder

class ChangePinViewModel : ViewModel() {

    /**
     * Keeps every request subscription that submit starts, so onCleared can dispose any call still
     * in flight.
     */
    private val disposables = CompositeDisposable()
    private val repository = ChangePinRepository()

    /**
     * Written only by the merchant request chain; the view reads it through merchantResult.
     */
    private val _merchantResult = MutableLiveData<ChangePinMerchantRepository.Result>()
    private val _customerResult = MutableLiveData<ChangePinRepository.Result>()

    /**
     * The three PIN inputs are read as nullable, so each check treats null like an empty string.
     */
    val oldPin: MutableLiveData<String> = MutableLiveData()
    val newPin: MutableLiveData<String> = MutableLiveData()
    val confirmPin: MutableLiveData<String> = MutableLiveData()
    val pinFormValid: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Both failure paths in submit set this to false, next to the error event.
     */
    val validationFailed: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A one-shot channel for messages, so a shown error does not repeat after the view is
     * recreated.
     */
    val events = SingleLiveEvent<UiEvent>()
    val matchState: MutableLiveData<Boolean> = MutableLiveData()

    fun updateValidity() {
        // All five conditions must hold, e.g. old "9876", new "1234", confirm "1234" gives true;
        // the repeated-digit and sequence rule is checked only in submit.
        val enabled = !oldPin.value.isNullOrEmpty()
                && !newPin.value.isNullOrEmpty()
                && !confirmPin.value.isNullOrEmpty()
                && newPin.value == confirmPin.value
                && newPin.value?.length ==4

        pinFormValid.value = enabled


    }

    fun updateMatchState() {
        // An empty confirmation counts as a match, so no mismatch shows before the user types it;
        // "12" against "1234" gives false.
        val matchValue = confirmPin.value.isNullOrEmpty() || newPin.value == confirmPin.value
        matchState.value = matchValue
    }

    fun submit() {
        // Starts each submit as matched, so only the two branches below can turn the mismatch flag
        // back on.
        matchState.value = true
        val old = oldPin.value.orEmpty()
        val new = newPin.value.orEmpty()
        val confirm = confirmPin.value.orEmpty()

        // The checks run in this order and the first one that fails wins, so a wrong length is
        // only reported when both values are present and equal.
        if (new.isEmpty() || confirm.isEmpty()) {
            matchState.value = false
        } else if (newPin.value != confirmPin.value) {
            matchState.value = false

        } else if (!(newPin.value?.length == 4)) {

            validationFailed.value = false
            events.postValue(UiEvent.ShowErrorMessage(R.string.pin_validation_msg))
        }  else if (!((newPin.value!![0] == newPin.value!![1])
                              && (newPin.value!![0] == newPin.value!![2])
                              && (newPin.value!![0] == newPin.value!![3])
                              || (newPin.value!![0] == newPin.value!![1] + 1)
                              && (newPin.value!![1] == newPin.value!![2] + 1)
                              && (newPin.value!![2] == newPin.value!![3] + 1)
                              || (newPin.value!![0] == newPin.value!![1] - 1)
                              && (newPin.value!![1] == newPin.value!![2] - 1)
                              && (newPin.value!![2] == newPin.value!![3] - 1))
        ) {
            // The PIN is neither one repeated digit nor a running sequence.
            // "0" sends the customer request, "1" the merchant request.
            when (EmptyText.text){
                "0"->{
                    val postData = ChangePinCustomerPostData()
                    postData.request?.footer?.signature = null
                    postData.request?.header?.serviceId = "ChgSecPwd"
                    postData.request?.body?.data?.oldPin = old
                    postData.request?.body?.data?.newPin = new
                    postData.request?.body?.data?.mobileNumber =
                            SessionHolder.profiles.custProfile?.mobileNumber
                    postData.request?.body?.data?.subId =
                            SessionHolder.profiles.custProfile?.subID.toString()
                    // Errors from either mapper or the call become Failure through onErrorReturn,
                    // so the stream ends normally and subscribe needs no error handler. startWith
                    // puts Loading ahead of the response.
                    DaoEndPoints.api.changePinCustomer(postData)
                            .compose(mapNetworkErrors())
                            .compose(mapResponseErrors())
                            .toObservable()
                            .map<ChangePinRepository.Result> { ChangePinRepository.Result.Success(it.body()!!) }
                            .onErrorReturn { ChangePinRepository.Result.Failure(it) }
                            .startWith(ChangePinRepository.Result.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _customerResult.postValue(it) }
                }
                "1"->{
                    val postData = ChangePinMerchantPostData()
                    postData.request?.header?.serviceId = "ChangeEntityPIN"
                    postData.request?.body?.data?.oldPin = old
                    postData.request?.body?.data?.newPin = new
                    postData.request?.body?.data?.opid =
                            SessionHolder.profiles.merchantCustProfile?.oPID.toString()
                    postData.request?.footer?.signature = null
                    // Follows the same chain as the customer call, so the view sees Loading, then
                    // exactly one Success or Failure, posted on the main thread.
                    DaoEndPoints.api.changePinMerchant(postData)
                            .compose(mapNetworkErrors())
                            .compose(mapResponseErrors())
                            .toObservable()
                            .map<ChangePinMerchantRepository.Result> { ChangePinMerchantRepository.Result.Success(it.body()!!) }
                            .onErrorReturn { ChangePinMerchantRepository.Result.Failure(it) }
                            .startWith(ChangePinMerchantRepository.Result.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _merchantResult.postValue(it) }
                }
                else -> return
            }
                .addTo(disposables)

        } else {
            validationFailed.value = false
            events.postValue(UiEvent.ShowErrorMessage(R.string.pin_validation_msg))
        }
    }

    /**
     * Clearing disposables cancels pending requests, so no result is posted after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    /**
     * ShowErrorMessage carries a string resource id, which the view resolves to text.
     */
    sealed class UiEvent {
        data class ShowErrorMessage(val messageRes: Int) : UiEvent()
    }

    var merchantRepository =ChangePinMerchantRepository()

    /**
     * Read-only views of the result streams, so only this class can post to them.
     */
    val customerResult: LiveData<ChangePinRepository.Result> get() = _customerResult
    val merchantResult: LiveData<ChangePinMerchantRepository.Result> get() = _merchantResult

    /** Sends the same change again, as the error dialog's retry and the merchant's submit do. */
    fun retry() = submit()

    /**
     * Does exactly what retry does: the same checks run again and, if they pass, a new request
     * starts.
     */
    fun submitPin() = submit()

}
