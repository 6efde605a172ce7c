/*
 * Holds a password-change form and sends the new password to one of two endpoints, chosen by
 * isMerchant. The view writes newPassword and confirmPassword, then calls updatePasswordMatch and
 * updateButtonState. submitPassword trusts passwordsMatch as last computed and does not recompute
 * it. Each request emits Loading, then Success or Failure, into customerResult or merchantResult
 * on the main thread. Every subscription is kept in disposables until onCleared.
 */
package app.forgotpassword.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.createpassword.model.CreatePasswordCustomerPostData
import app.createpassword.model.CreatePasswordMerchantPostData
import app.network.api.DaoEndPoints
import app.network.mapping2.CustomerPasswordResult
import app.network.mapping2.MerchantPasswordResult
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ChangePasswordViewModel : ViewModel() {

    private var customerPasswordRepository = CustomerPasswordResult()
    private var merchantPasswordRepository = MerchantPasswordResult()
    /**
     * Collects every request subscription so onCleared can cancel them together.
     */
    private var disposables = CompositeDisposable()

    var customerResult = SingleLiveEvent<CustomerPasswordResult.Result>()
    var merchantResult = SingleLiveEvent<MerchantPasswordResult.Result>()
    val buttonEnabled = MutableLiveData(false)

    var uiEvents = SingleLiveEvent<UiEvent>()

    val isMerchant = MutableLiveData<Boolean>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()

    var isSubmitting = MutableLiveData<Boolean>()
    var passwordsMatch = MutableLiveData<Boolean>()

    fun submitPassword(mobileNumber: String,subId:String) {
        // Bails out early only when both fields are null or empty; one empty field falls through
        // to the passwordsMatch check.
        if (newPassword.value.isNullOrEmpty() && confirmPassword.value.isNullOrEmpty()) {
            passwordsMatch.value = false
            return
        }

        // A null value, e.g. before any updatePasswordMatch call, takes the else branch and is set
        // to false.
        if (passwordsMatch.value == true) {
            if (isMerchant.value == true) {
                val password = newPassword.value ?: ""
                val postData = CreatePasswordMerchantPostData()
                postData.request?.header?.serviceName = "ChangePWDEntity"
                postData.request?.body?.data?.password = password
                postData.request?.body?.data?.subId = subId
                // onErrorReturn turns any upstream error, including one from the mapping
                // transformers or from a null body hitting the !!, into a Failure value, so the
                // subscriber never gets an error signal. startWith makes Loading the first value.
                DaoEndPoints.createPasswordMerchant(postData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<MerchantPasswordResult.Result> { MerchantPasswordResult.Result.Success(it.body()!!) }
                    .onErrorReturn { MerchantPasswordResult.Result.Failure(it) }
                    .startWith(MerchantPasswordResult.Result.Loading)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { merchantResult.setValue(it) }
                    .addTo(disposables)
            } else {
                val password = newPassword.value ?: ""
                val postData = CreatePasswordCustomerPostData()
                // Unlike the merchant request, this one also sends the mobile number.
                postData.request?.header?.serviceName = "ChgPwd"
                postData.request?.body?.data?.password = password
                postData.request?.body?.data?.mobileNumber = mobileNumber
                postData.request?.body?.data?.subId = subId
                DaoEndPoints.createPasswordCustomer(postData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<CustomerPasswordResult.Result> { CustomerPasswordResult.Result.Success(it.body()!!) }
                    .onErrorReturn { CustomerPasswordResult.Result.Failure(it) }
                    .startWith(CustomerPasswordResult.Result.Loading)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { customerResult.setValue(it) }
                    .addTo(disposables)
            }

        } else {
            passwordsMatch.value = false
        }
    }

    fun updateButtonState() {
        if (!newPassword.value?.trim().isNullOrEmpty()) {
            if (confirmPassword.value?.trim()?.isEmpty() == true) {
            }
        }
        // Enabled whenever the two values are equal, including both null at start or both empty;
        // e.g. "abc" against "abd" disables it.
        buttonEnabled.value = newPassword.value == confirmPassword.value
    }

    fun updatePasswordMatch() {
        // An empty or null confirmation counts as a match; e.g. new "abc" with confirm "" gives
        // true, while "abc" against "ab" gives false.
        passwordsMatch.value = confirmPassword.value.isNullOrEmpty() || newPassword.value == confirmPassword.value
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running so no result is posted after the ViewModel is cleared.
        disposables.dispose()
    }

    sealed class UiEvent {
        data class ShowErrorMessage(val message: Int) : UiEvent()
    }

}
