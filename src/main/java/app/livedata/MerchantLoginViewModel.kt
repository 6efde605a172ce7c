/*
 * Merchant counterpart of the customer login model. It keeps username and password form state,
 * decides when sign-in is enabled, and sends an encrypted merchant sign-in request. The request
 * passes through the same error mapping, loading-first and io-to-main-thread chain, and its
 * results go to loginResult. The subscriptions are held in one CompositeDisposable that onCleared
 * disposes.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.login.model.MerchantSignInPostData

import app.login.mapper.MerchantSignInBodyMapper
import app.login.mapper.MerchantSignInErrorMapper
import app.login.mapper.MerchantSignInResults
import app.common.live.SingleLiveEvent

import app.util.CryptoHelper
import app.network.api.ApiClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import unnamed.UserSession

class MerchantLoginViewModel  : ViewModel() {
    val loginRepository = MerchantSignInResults()
    var disposables = CompositeDisposable()

    @JvmField
    var loginResult : SingleLiveEvent<MerchantSignInResults.MerchantSignInResult> = SingleLiveEvent()
    val signInEnabled = MutableLiveData(false)
    /**
     * Remembered username, defaulting to an empty string; isFirstLogin reads this value and
     * savedPassword during construction.
     */
    val savedUsername = MutableLiveData(MyApp.sharedPreference.run { preferences.getString(usernameMobileKey, "")!! })

    val savedPassword = MutableLiveData(MyApp.sharedPreference.run { preferences.getString(rememberMeMerchantPasswordKey, "")!! })
    val usernameValid = MutableLiveData<Boolean>()
    /**
     * True only when both the remembered username and password are non-empty; init then copies
     * this value into signInEnabled.
     */
    val isFirstLogin = MutableLiveData(!(savedUsername.value == "" || savedPassword.value == ""))
    val passwordValid = MutableLiveData<Boolean>()

    var loginLoading : MutableLiveData<Boolean> = MutableLiveData()
    var tokenRequired  : MutableLiveData<Boolean> = MutableLiveData()
    init {
        signInEnabled.value = isFirstLogin.value
    }

    /**
     * A username needs only one character, so usernameValid, once set, is always true. The
     * password still needs six characters, and sign-in also waits for a non-empty session key.
     */
    fun enableSignIn(username: String, password: String) {

        if (username.isNotEmpty()) {
            usernameValid.value = username.length >= 1
        }
        if (password.isNotEmpty()) {
            passwordValid.value = password.length >= 6
        }

        signInEnabled.value = username.length >= 1 && password.length >= 6 && !UserSession.data.sessionKey.isNullOrEmpty()

    }
    /**
     * Sends the same "LoginCustomer" service ID as the customer login, but with isMerchant set to
     * "1"; the username and password are encrypted with the session salt.
     */
    fun signIn(username: String, password: String?) {
        val merchantSignInPostData = MerchantSignInPostData().apply {
                a2ARequest?.body?.custProfile?.username = CryptoHelper.getInstance()?.encrypt(UserSession.data.salt,username)
            }.apply { a2ARequest?.body?.custProfile?.password = CryptoHelper.getInstance()?.encrypt(UserSession.data.salt,password) }
            .apply { a2ARequest?.body?.custProfile?.isMerchant = "1" }
            .apply { a2ARequest?.footer?.signature = null }
            .apply { a2ARequest?.header?.srvID = "LoginCustomer" }
        ApiClient.processService.merchantSignIn(merchantSignInPostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(MerchantSignInBodyMapper.INSTANCE)
            .onErrorReturn(MerchantSignInErrorMapper.INSTANCE)
            .startWith(MerchantSignInResults.MerchantSignInResult.MerchantLoading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loginResult.postValue(it as MerchantSignInResults.MerchantSignInResult) }
            .addTo(disposables)

    }
    override fun onCleared() {
        super.onCleared()
        // Cancels any sign-in still running when the ViewModel is cleared.
        disposables.dispose()
    }
}
