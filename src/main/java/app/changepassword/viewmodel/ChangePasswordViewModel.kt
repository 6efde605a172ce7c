/*
 * Validates three password fields and sends a change-password request, picking a customer or
 * merchant payload from EmptyText.text. checkPasswordsMatch writes the shared passwordsMatch flag
 * that updateSubmitEnabled reads, so it must run first for the submit state to reflect the current
 * fields. changePassword also rewrites that flag. Each request reports Loading, then Success or
 * Failure, through customerState or merchantState, and its subscription is held until onCleared.
 */
package app.changepassword.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.changepassword.model.ChangePasswordCustomerPostData
import app.changepassword.model.ChangePasswordMerchantPostData
import app.changepassword.state.ChangePasswordCustomerRepository
import app.changepassword.state.PasswordChangeResult
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class ChangePasswordViewModel : ViewModel() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val customerRepository = ChangePasswordCustomerRepository()
    private val merchantRepository = PasswordChangeResult()

    val customerState = MutableLiveData<ChangePasswordCustomerRepository.ChangePasswordCustomerState>()
    val merchantState = MutableLiveData<PasswordChangeResult.PasswordChangeStatus>()
    val events = SingleLiveEvent<ChangePasswordEvent>()

    val oldPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val submitEnabled = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Starts true so the non-null assertion in updateSubmitEnabled holds before any check has run,
     * and an untouched form shows no mismatch.
     */
    val passwordsMatch = MutableLiveData<Boolean>(true)

    /**
     * Stops before any request when new or confirm is empty or the two differ, and sets
     * passwordsMatch to false; the old password is not checked here. For example, new "abc" with
     * confirm "abd" sets false and returns.
     */
    fun changePassword() {
        if (newPassword.value.isNullOrEmpty() || confirmPassword.value.isNullOrEmpty()) {
            passwordsMatch.value = false
            return
        } else if (newPassword.value != confirmPassword.value) {
            passwordsMatch.value = false
            return
        }
        // Set before the account branch, so even the else case, which sends nothing, leaves the
        // flag true.
        passwordsMatch.value = true
        // "0" is a customer account, "1" a merchant account
        val observable : io.reactivex.disposables.Disposable = when (EmptyText.text) {
            "0" -> {
                val oldPasswordValue = oldPassword.value ?: ""
                val newPasswordValue = newPassword.value ?: ""
                val postData = ChangePasswordCustomerPostData()
                // Every assignment goes through safe calls, so if the post data lacks a request,
                // header, body or entity object, that field is silently left unset.
                postData.a2ARequest?.footer?.signature = null
                postData.a2ARequest?.header?.methodName = "ChgPwd"
                postData.a2ARequest?.body?.changePasswordEntity?.oldPassword = oldPasswordValue
                postData.a2ARequest?.body?.changePasswordEntity?.newPassword = newPasswordValue
                postData.a2ARequest?.body?.changePasswordEntity?.mobileNumber =
                    SessionHolder.session.custProfile?.mobileNumber
                // Calling toString on a null profile or subID yields the text "null", not a null
                // value.
                postData.a2ARequest?.body?.changePasswordEntity?.subId =
                    SessionHolder.session.custProfile?.subID.toString()
                // startWith emits Loading first, then exactly one Success or Failure follows. An
                // error from the call or the mapping transformers, or a null body hitting the !!
                // inside map, becomes Failure through onErrorReturn, so the subscriber never
                // receives an error. Work runs on the IO scheduler and results arrive on the main
                // thread.
                ApiClient.processService
                    .changePassword(postData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<ChangePasswordCustomerRepository.ChangePasswordCustomerState> {
                        ChangePasswordCustomerRepository.ChangePasswordCustomerState.Success(it.body()!!)
                    }
                    .onErrorReturn { ChangePasswordCustomerRepository.ChangePasswordCustomerState.Failure(it) }
                    .startWith(ChangePasswordCustomerRepository.ChangePasswordCustomerState.Loading.instance)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        customerState.postValue(it)
                    }
            }
            "1" -> {
                val oldPasswordValue = oldPassword.value ?: ""
                val newPasswordValue = newPassword.value ?: ""
                val postData = ChangePasswordMerchantPostData()
                postData.a2ARequest?.footer?.signature = null
                // Mirrors the customer branch but uses a different method name and identifies the
                // account by the merchant profile's oPID; its states go to merchantState.
                postData.a2ARequest?.header?.methodName = "ChangePWDEntity"
                postData.a2ARequest?.body?.changePasswordEntity?.oldPassword = oldPasswordValue
                postData.a2ARequest?.body?.changePasswordEntity?.newPassword = newPasswordValue
                postData.a2ARequest?.body?.changePasswordEntity?.opId =
                    SessionHolder.session.merchantCustProfile?.oPID.toString()
                ApiClient.processService
                    .changePassword(postData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<PasswordChangeResult.PasswordChangeStatus> {
                        PasswordChangeResult.PasswordChangeStatus.Success(it.body()!!)
                    }
                    .onErrorReturn { PasswordChangeResult.PasswordChangeStatus.Failure(it) }
                    .startWith(PasswordChangeResult.PasswordChangeStatus.Loading.instance)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        merchantState.postValue(it)
                    }
            }
            else -> return
        }
        // Registers the subscription so onCleared disposes it; the else branch has already
        // returned, so nothing is added in that case.
        observable.addTo(disposables)
    }

    /**
     * True only when all three fields are non-empty and the last match check passed; for example,
     * old "a", new "b", confirm "" gives false.
     */
    fun updateSubmitEnabled() {
        submitEnabled.value =
            !(oldPassword.value.isNullOrEmpty() || newPassword.value.isNullOrEmpty() || confirmPassword.value.isNullOrEmpty()) && passwordsMatch.value!!
    }

    /**
     * An empty confirmation counts as matching, so no mismatch is flagged before it is typed; new
     * "abc" with confirm "ab" gives false.
     */
    fun checkPasswordsMatch() {
        passwordsMatch.value = if (confirmPassword.value.isNullOrEmpty()) {
            true
        } else {
            newPassword.value == confirmPassword.value
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending request so no state is posted after the ViewModel is gone.
        disposables.clear()
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    sealed class ChangePasswordEvent {

        data class ShowErrorMessage(val message: Int) : ChangePasswordEvent() {
            override fun toString() =
                "ShowErrorMessage(message=$message)"
        }
    }
}
