/*
 * Checks that a four-digit PIN was entered twice and sends it as the new PIN, choosing the
 * customer or merchant endpoint by appType. The view writes pin and confirmPin. updatePinMatch and
 * updateConfirmMatch recompute pinsMatch and canSubmit as those change. submitPin checks the
 * values again and rejects trivial PINs with a ShowErrorMessage event. It then posts Idle followed
 * by Success or Failure to changePinResult when appType is "0", or to pinResult when it is "1".
 * Subscriptions live in disposables until onCleared clears them.
 */
package app.otp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.util.appType
import app.forgotpin.merchant.response.CreatePinCustomerPostData
import app.forgotpin.merchant.response.CreatePinMerchantPostData
import app.network.api.DaoEndPoints
import app.network.mapper.CustomerResults
import app.network.mapper.ProcessResults
import unnamed.SessionHolder
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo

class PinChangeViewModel : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Carries one-time UI events; ShowErrorMessage holds a string resource id, not text.
     */
    val events = SingleLiveEvent<UiEvent>()

    sealed class UiEvent {
        data class ShowErrorMessage(val message: Int) : UiEvent()
    }

    private val customerRepository: CustomerResults = CustomerResults()
    private val merchantRepository: ProcessResults = ProcessResults()

    val pinResult = MutableLiveData<ProcessResults.Result2>()
    val changePinResult = MutableLiveData<CustomerResults.Result2>()

    val pin = MutableLiveData<String?>()
    val confirmPin = MutableLiveData<String?>()
    val pinsMatch = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    val canSubmit = MutableLiveData<Boolean>()

    /**
     * canSubmit is set true up front, so it stays true on every path except the empty and mismatch
     * checks, including the silent length return and the pattern rejection.
     */
    fun submitPin() {
        canSubmit.value = true

        // This check fires only when both fields are empty; when just one is empty, the mismatch
        // check below catches it.
        if (pin.value.isNullOrEmpty() && confirmPin.value.isNullOrEmpty()) {
            canSubmit.value = false
            return
        }
        if (pin.value != confirmPin.value) {
            canSubmit.value = false
            return
        }
        // Any length other than four stops here with no event and no request, leaving canSubmit
        // true.
        if (pin.value == null || pin.value!!.length != 4) {
            return
        }

        // A PIN of one repeated digit or of consecutive digits is rejected
        if (pin.value!![0] == pin.value!![1] && pin.value!![0] == pin.value!![2] && pin.value!![0] == pin.value!![3] ||
            pin.value!![0] == pin.value!![1] + 1 && pin.value!![1] == pin.value!![2] + 1 && pin.value!![2] == pin.value!![3] + 1 ||
            pin.value!![0] == pin.value!![1] - 1 && pin.value!![1] == pin.value!![2] - 1 && pin.value!![2] == pin.value!![3] - 1
        ) {
            // Adding or subtracting 1 from a Char gives the next or previous character, so digits
            // compare by code: "4321" matches the second clause ('4' == '3' + 1, and so on),
            // "1234" matches the third, "7777" the first, and "1357" none.
            loading.value = false
            events.postValue(UiEvent.ShowErrorMessage(R.string.pin_validation_msg))
            return
        }


        // confirmPin is known to equal pin at this point; the local name shadows the pin property
        // for the rest of the method.
        val pin = confirmPin.value!!
        when (appType) {
            "0" -> {
                val postData = CreatePinCustomerPostData()
                postData.request?.footer?.signature = null
                postData.request?.header?.serviceName = "ChgSecPwd"
                postData.request?.body?.data?.mobileNumber = SessionHolder.session.custProfile?.mobileNumber
                // A missing profile or subID becomes the text "null" through the safe call.
                postData.request?.body?.data?.subId = SessionHolder.session.custProfile?.subID.toString()
                postData.request?.body?.data?.pin = pin
                // Error mapping, Failure on any error and Idle first work as in the forgot-PIN
                // request, so changePinResult sees Idle before the outcome.
                val disposable = DaoEndPoints.createPinCustomer(postData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<CustomerResults.Result2> { CustomerResults.Result2.Success(it.body()!!) }
                    .onErrorReturn { CustomerResults.Result2.Failure(it) }
                    .startWith(CustomerResults.Result2.Idle)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { changePinResult.postValue(it) }
                disposable.addTo(disposables)
            }

            "1" -> {
                val postData = CreatePinMerchantPostData()
                postData.request?.footer?.signature = null
                postData.request?.header?.serviceName = "ChangeEntityPIN"
                // A missing merchant profile or oPID becomes the text "null" rather than throwing.
                postData.request?.body?.data?.opId = SessionHolder.session.merchantCustProfile?.oPID.toString()
                postData.request?.body?.data?.pin = pin
                val disposable = DaoEndPoints.createPinMerchant(postData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<ProcessResults.Result2> { ProcessResults.Result2.Success(it.body()!!) }
                    .onErrorReturn { ProcessResults.Result2.Failure(it) }
                    .startWith(ProcessResults.Result2.Idle)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { pinResult.postValue(it) }
                disposable.addTo(disposables)
            }
        }
    }

    /** Sends the same PIN again, as the error dialog's retry does. */
    fun retry() = submitPin()

    fun updatePinMatch() {
        if (pin.value.isNullOrEmpty() || confirmPin.value.isNullOrEmpty()) {

        }

        // pinsMatch is true only for two equal values exactly four characters long, so "123" typed
        // twice gives false.
        pinsMatch.value = pin.value == confirmPin.value && pin.value != null && pin.value!!.length == 4
    }

    /**
     * An empty confirmation sets canSubmit true, so no mismatch is signalled until the user types
     * into the second field.
     */
    fun updateConfirmMatch() {
        if (!confirmPin.value.isNullOrEmpty()) {
            canSubmit.value = pin.value == confirmPin.value
        } else {
            canSubmit.value = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every request still in flight so that no result is posted after the ViewModel
        // is cleared.
        disposables.clear()
    }
}
