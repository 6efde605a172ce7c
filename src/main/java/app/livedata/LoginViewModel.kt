/*
 * Drives the customer login screen by keeping the form state in LiveData, checking the lengths of
 * the mobile number and password, and running three backend calls: sign-in, the version check and
 * token generation. Each call is an RxJava chain that maps network and response errors, turns the
 * body or the error into an AuthResults value, and emits a loading value first. Each chain runs on
 * the io scheduler and delivers on the main thread. Every subscription joins one
 * CompositeDisposable, which onCleared disposes. The starting field values read remembered
 * credentials from shared preferences, so the order of the field declarations matters.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.login.model.GenerateTokenJwtPostData
import com.a2a.madfooatcom.login.model.SignInPostData
import com.a2a.madfooatcom.login.model.VersionPostData

import app.login.mapper.AuthResults
import app.login.mapper.GenerateTokenJwtBodyMapper
import app.login.mapper.GenerateTokenJwtErrorMapper
import app.login.mapper.SignInBodyMapper
import app.login.mapper.SignInErrorMapper
import app.login.mapper.VersionBodyMapper
import app.login.mapper.VersionErrorMapper
import app.common.live.SingleLiveEvent

import app.util.CryptoHelper
import app.network.api.ApiClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import unnamed.UserSession

class LoginViewModel : ViewModel() {
    @JvmField
    val loginRepository = AuthResults()
    @JvmField
    var disposables = CompositeDisposable()

    @JvmField
    var loginResult: SingleLiveEvent<AuthResults.SignInResult> = SingleLiveEvent()
    var generateJwtResult: SingleLiveEvent<AuthResults.TokenResult> =
        SingleLiveEvent()
    @JvmField
    var navigationEvent: SingleLiveEvent<AuthResults.VersionResult> = SingleLiveEvent()
    val signInEnabled = MutableLiveData(false)
    /**
     * Reads the remembered mobile number, which defaults to an empty string when the key is
     * absent; isFirstLogin reads this value during construction, so this field must be declared
     * above it.
     */
    val savedMobileNumber =
        MutableLiveData(MyApp.sharedPreference.run { preferences.getString(rememberMeMobileKey, "")!! })

    val savedPassword =
        MutableLiveData(MyApp.sharedPreference.run { preferences.getString(rememberMeCustomerPasswordKey, "")!! })
    val mobileNumberValid = MutableLiveData<Boolean>()
    /**
     * True only when both remembered values are non-empty; for example "0791234567" with an empty
     * saved password gives false.
     */
    val isFirstLogin = MutableLiveData(!(savedMobileNumber.value == "" || savedPassword.value == ""))

    var loginLoading : MutableLiveData<Boolean> = MutableLiveData()
    var tokenRequired  : MutableLiveData<Boolean> = MutableLiveData()
    val passwordValid = MutableLiveData<Boolean>()


    init {
        // When both credentials are remembered, sign-in starts enabled, so a returning user can
        // submit without typing.
        signInEnabled.value = isFirstLogin.value
    }

    /**
     * Each field flag changes only for non-empty input, so clearing a field keeps its last flag.
     * The button state is computed on every call: a 10-character number and "abc123" enable it
     * only if UserSession already holds a session key.
     */
    fun validateInputs(mobileNumber: String, password: String) {

        if (mobileNumber.isNotEmpty()) {
            mobileNumberValid.value = mobileNumber.length >= 10
        }
        if (password.isNotEmpty()) {
            passwordValid.value = password.length >= 6
        }

        signInEnabled.value =
            mobileNumber.length >= 10 && password.length >= 6 && !UserSession.data.sessionKey.isNullOrEmpty()
    }

    /**
     * Encrypts the mobile number and PIN with the session salt and marks the request as a customer
     * login, with isMerchant set to "0". If a2ARequest or any nested part is null, the safe calls
     * skip that assignment without error.
     */
    fun login(mobileNumber: String?, password: String?) {

        val signInPostData = SignInPostData().apply {
            a2ARequest?.body?.custProfile?.mobNumber =
                CryptoHelper.getInstance()?.encrypt(UserSession.data.salt, mobileNumber)
        }.apply {
            a2ARequest?.body?.custProfile?.pIN =
                CryptoHelper.getInstance()?.encrypt(UserSession.data.salt, password)
        }.apply { a2ARequest?.body?.custProfile?.isMerchant = "0" }
            .apply { a2ARequest?.footer?.signature = null }
            .apply { a2ARequest?.header?.srvID = "LoginCustomer" }

        // startWith makes observers see SignInLoading before the outcome, and onErrorReturn turns
        // any failure into a result value, so loginResult receives a loading value and then a
        // success or an error value.
        ApiClient.processService.signIn(signInPostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(SignInBodyMapper.INSTANCE)
            .onErrorReturn(SignInErrorMapper.INSTANCE)
            .startWith(AuthResults.SignInResult.SignInLoading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loginResult.postValue(it as AuthResults.SignInResult) }
            .addTo(disposables)
    }

    /**
     * Asks the backend whether this version of the app is still accepted (ChannelConfiguration);
     * the result goes to navigationEvent, as CheckAppVersionClickListener's retry does.
     */
    fun getCurrentVersionResponse(versionName: String) {
        // Builds the request with the "ChannelConfiguration" service ID and the given version name
        // in the body.
        val versionPostData = VersionPostData()
            .apply { a2ARequest?.header?.srvID = "ChannelConfiguration" }
            .apply { a2ARequest?.body?.version = versionName }
        ApiClient.processService.version(versionPostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(VersionBodyMapper.INSTANCE)
            .onErrorReturn(VersionErrorMapper.INSTANCE)
            .startWith(AuthResults.VersionResult.VersionLoading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PaymentResultPoster(this))
            .addTo(disposables)
    }

    fun generateJwtToken() {
        // A token is requested only when UserSession has neither a token nor a destination;
        // otherwise the call does nothing and posts nothing.
        if (UserSession.data.token == null && UserSession.data.destination == null) {

            val generateTokenJwtPostData = GenerateTokenJwtPostData()
                .apply { a2ARequest?.footer?.signature = null }
                .apply { a2ARequest?.header?.srvID = "GenerateToken" }
            ApiClient.processService.generateTokenJwt(generateTokenJwtPostData)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(GenerateTokenJwtBodyMapper.INSTANCE)
                .onErrorReturn(GenerateTokenJwtErrorMapper.INSTANCE)
                .startWith(AuthResults.TokenResult.TokenLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { generateJwtResult.postValue(it as AuthResults.TokenResult) }
                .addTo(disposables)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops the pending requests, so no result is posted after the ViewModel is
        // cleared.
        disposables.dispose()
    }
}
