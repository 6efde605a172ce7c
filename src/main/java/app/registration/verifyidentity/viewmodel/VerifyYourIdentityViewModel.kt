/*
 * Backs the screen where the user sets a password and PIN and submits the registration.
 * validateCredentials recomputes canSubmit, passwordMatch and pinMatch from the four text fields.
 * registerCustomer screens the PIN, then calls RegistrationApi.register off the main thread and
 * posts the result to registerLiveEvent, or posts an error to uiEvents. Subscriptions go into
 * disposables, which onCleared clears.
 */
package app.registration.verifyidentity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.network.rx2.RegistrationApi
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import io.reactivex.rxkotlin.addTo

class VerifyYourIdentityViewModel : ViewModel() {

    sealed class ViewEvent {
        data class ShowErrorMessage(val message: Int) : ViewEvent()
    }

    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private var registerRepository = RegistrationApi()
    var uiEvents = SingleLiveEvent<ViewEvent>()

    var registerLiveEvent = SingleLiveEvent<RegistrationApi.RegistrationResult>()

    val canSubmit = MutableLiveData<Boolean>(false)
    var pinError = MutableLiveData<Boolean>()
    var passwordError = MutableLiveData<Boolean>()
    var pinMatch = MutableLiveData<Boolean>()
    var passwordMatch = MutableLiveData<Boolean>()

    fun validateCredentials(mNewPassword: String, mConfirmPassword: String, mNewPIN: String, mConfirmPIN: String) {
        // For example, passwords matching and PIN "1234" with confirm "1234" gives true, while PIN
        // "123" gives false because of the length check.
        canSubmit.value = mNewPassword.isNotEmpty() && mConfirmPassword.isNotEmpty() && mNewPIN.isNotEmpty()
                && mConfirmPIN.isNotEmpty() && mNewPassword == mConfirmPassword && mNewPIN == mConfirmPIN
                && mNewPIN.length == 4

        // An empty confirm field counts as a match, so no mismatch shows before the user types.
        passwordMatch.value = if (mConfirmPassword.isNotEmpty()) mNewPassword == mConfirmPassword else true
        pinMatch.value = if (mConfirmPIN.isNotEmpty()) mNewPIN == mConfirmPIN else true
    }

    fun registerCustomer(custProfile: RegisterCustProfile) {
        // Throws if the profile has no PIN; a PIN whose length is not 4 goes to the error branch.
        val pin = custProfile.pin!!
        // Reject PINs made of one repeated digit or of four consecutive digits in either direction
        if (pin.length == 4 && ((pin[0] != pin[1] || pin[0] != pin[2] || pin[0] != pin[3]) &&
                    (pin[0] != pin[1] + 1 || pin[1] != pin[2] + 1 || pin[2] != pin[3] + 1) &&
                    (pin[0] != pin[1] - 1 || pin[1] != pin[2] - 1 || pin[2] != pin[3] - 1))) {
            // For example, "1357" passes, while "4321" fails because '3' + 1 is '4' as a Char, and
            // "1234" and "1111" fail the other groups.
            val subscription = registerRepository.register(custProfile, "2")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { registeredObj ->
                        registerLiveEvent.postValue(registeredObj)
                    }
            // Stored so that onCleared can dispose the request if the ViewModel goes away first.
            subscription.addTo(disposables)
        } else {
            // postValue lets the event be set from any thread; the Int is a string resource id.
            uiEvents.postValue(ViewEvent.ShowErrorMessage(R.string.pin_validation_msg))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending requests but keeps the container usable.
        disposables.clear()
    }

    /** Registers the customer with the given credentials, as the screen's Confirm does. */
    fun submit(credentials: RegisterCustProfile) = registerCustomer(credentials)
}
