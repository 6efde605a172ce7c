/*
 * Turns biometric and pattern login on or off for a customer or a merchant session, checking the
 * shared text value on every call to pick the flow. Each call builds a request from the signed-in
 * profile in SessionHolder and sends it through ApiClient. The reply, or any error, becomes a
 * sealed Result that is posted to one of four observable fields, always after a Loading emission.
 * The initial toggle states come from stored preferences that are read once, at construction. All
 * subscriptions sit in one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import app.common.live.EmptyText as SharedData
import app.common.live.SingleLiveEvent
import app.biometric.registration.model.MerchantPostData
import app.biometric.registration.model.RegistrationBiometricAuthenticationPostData
import app.login.result.CustomerErrorMapper
import app.login.result.CustomerRegister
import app.login.result.CustomerRequestMapper
import app.login.result.CustomerResponseMapper
import app.login.result.CustomerUpdateErrorMapper
import app.login.result.MerchantErrorMapper
import app.login.result.MerchantRegister
import app.login.result.MerchantRequestMapper
import app.login.result.MerchantResponseMapper
import app.login.result.MerchantUpdateErrorMapper
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

// SharedData.text selects the flow: "0" is the customer flow, "1" the merchant flow.
class BiometricViewModel : ViewModel() {

    private val customerRepository = CustomerRegister()
    private val merchantRepository = MerchantRegister()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Read only when the ViewModel is built, so a later change of SharedData.text does not refresh
     * it. Any value other than "0" or "1" falls back to the customer preference.
     */
    val isEnableFingerprint = SingleLiveEvent<Boolean>(
        when(SharedData.text) {
            "0" -> MyApp.sharedPreference.isFingerprintLoginEnabled()
            "1" -> MyApp.sharedPreference.isFingerprintMerchantLoginEnabled()
            else -> MyApp.sharedPreference.isFingerprintLoginEnabled()
        }
    )
    /**
     * Seeded from the stored pattern-login flag of the current flow, with the same fallback to the
     * customer flag for any other value.
     */
    val faceIdEnabled = SingleLiveEvent<Boolean>(
        when(SharedData.text) {
            "0" -> MyApp.sharedPreference.isPatternLoginEnabled()
            "1" -> MyApp.sharedPreference.isPatternMerchantLoginEnabled()
            else -> MyApp.sharedPreference.isPatternLoginEnabled()
        }
    )
    /**
     * The register fields receive fingerprint-flag results and the update fields receive
     * pattern-flag results. Each request posts Loading, then whatever Result its mapper produces.
     */
    val customerRegisterResult = SingleLiveEvent<CustomerRegister.Result>()
    val merchantRegisterResult = SingleLiveEvent<MerchantRegister.Result>()
    val customerUpdateResult = SingleLiveEvent<CustomerRegister.Result>()
    val merchantUpdateResult = SingleLiveEvent<MerchantRegister.Result>()
    val uiEvent = SingleLiveEvent<UiEvent>()
    val loading = SingleLiveEvent<Boolean>(false)
    val updating = SingleLiveEvent<Boolean>(false)

    /**
     * Both known flows forward to registerBiometric, which branches again on the same value. For
     * any other value nothing is sent and no result is posted.
     */
    fun onBiometricToggled(isChecked: Boolean) {
        when(SharedData.text) {
            "0" -> registerBiometric(isChecked)
            "1" -> registerBiometric(isChecked)
        }
    }

    /**
     * Sends the fingerprint-login flag without comparing it to the stored preference, so every
     * call makes a request.
     */
    fun registerBiometric(isChecked: Boolean) {
        when(SharedData.text) {
            "0" -> {
                val request = RegistrationBiometricAuthenticationPostData()
                // Every assignment uses safe calls. If a2ARequest, header, body or custProfile is
                // null, that field is skipped without error and the request is still sent.
                request.a2ARequest?.header?.srvID = "CheckCustWithTouchID"
                request.a2ARequest?.body?.custProfile?.lwtd = isChecked
                // Converted only when present, so with no customer profile or subID the field
                // stays null.
                request.a2ARequest?.body?.custProfile?.subID =
                    SessionHolder.profileStore.custProfile?.subID?.toString()
                request.a2ARequest?.body?.custProfile?.lang = "EN"
                request.a2ARequest?.body?.custProfile?.mobileNumber =
                    SessionHolder.profileStore.custProfile?.mobileNumber
                // The two composed transformers act on the Single before the success mapper runs.
                // onErrorReturn turns any error that reaches it into a Result, so the subscriber
                // never receives onError. startWith makes Loading the first emission. For example,
                // a failed call yields Loading, then the Result from CustomerErrorMapper. The work
                // runs on the IO scheduler and results arrive on the main thread. addTo registers
                // the subscription with disposables so that onCleared can stop it.
                ApiClient.processService
                        .registrationBiometricAuthentication(request)
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map(CustomerRequestMapper)
                        .onErrorReturn(CustomerErrorMapper)
                        .startWith(CustomerRegister.Result.Loading)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(io.reactivex.functions.Consumer<CustomerRegister.Result> { result -> customerRegisterResult.postValue(result) })
                        .addTo(disposables)
            }
            "1" -> {
                val request = MerchantPostData()
                request.a2ARequest?.header?.srvID = "CheckCustWithTouchID"
                request.a2ARequest?.body?.custProfile?.lwtdFlag = isChecked
                // toString is called after the safe call, so a missing merchant profile or oPID
                // sends the text "null". The customer subID behaves differently and stays null
                // instead.
                request.a2ARequest?.body?.custProfile?.opid =
                    SessionHolder.profileStore.merchantCustProfile?.oPID.toString()
                request.a2ARequest?.body?.custProfile?.lang = "EN"
                request.a2ARequest?.body?.custProfile?.mobileNumber =
                    SessionHolder.profileStore.merchantCustProfile?.mobileNumber
                // Same pipeline as the customer branch, but with the merchant service and mappers,
                // posting into merchantRegisterResult.
                ApiClient.processService
                        .merchant(request)
                        .compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map(MerchantRequestMapper)
                        .onErrorReturn(MerchantErrorMapper)
                        .startWith(MerchantRegister.Result.Loading)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(io.reactivex.functions.Consumer<MerchantRegister.Result> { result -> merchantRegisterResult.postValue(result) })
                        .addTo(disposables)
            }
        }
    }

    /**
     * Sends the pattern-login flag (lwpt or lwptFlag) instead of the fingerprint flag, and only
     * when it differs from the stored preference.
     */
    fun updateBiometric(isChecked: Boolean) {
        when(SharedData.text) {
            "0" -> {
                // Example: with the stored flag true and isChecked true, nothing is sent and
                // customerUpdateResult receives neither Loading nor a result. With the stored flag
                // false and isChecked true, the request goes out.
                if (MyApp.sharedPreference.isPatternLoginEnabled() != isChecked) {
                    val request = RegistrationBiometricAuthenticationPostData()
                    request.a2ARequest?.header?.srvID = "CheckCustWithTouchID"
                    request.a2ARequest?.body?.custProfile?.lwpt = isChecked
                    request.a2ARequest?.body?.custProfile?.subID =
                        SessionHolder.profileStore.custProfile?.subID?.toString()
                    request.a2ARequest?.body?.custProfile?.lang = "EN"
                    request.a2ARequest?.body?.custProfile?.mobileNumber =
                        SessionHolder.profileStore.custProfile?.mobileNumber
                    // Uses CustomerResponseMapper and CustomerUpdateErrorMapper instead of the
                    // register mappers, and posts into customerUpdateResult.
                    ApiClient.processService
                            .registrationBiometricAuthentication(request)
                            .compose(mapNetworkErrors())
                            .compose(mapResponseErrors())
                            .toObservable()
                            .map(CustomerResponseMapper)
                            .onErrorReturn(CustomerUpdateErrorMapper)
                            .startWith(CustomerRegister.Result.Loading)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(io.reactivex.functions.Consumer<CustomerRegister.Result> { result -> customerUpdateResult.postValue(result) })
                            .addTo(disposables)
                }
            }
            "1" -> {
                // Applies the same guard against the merchant pattern preference.
                if (MyApp.sharedPreference.isPatternMerchantLoginEnabled() != isChecked) {
                    val request = MerchantPostData()
                    request.a2ARequest?.header?.srvID = "CheckCustWithTouchID"
                    request.a2ARequest?.body?.custProfile?.lwptFlag = isChecked
                    request.a2ARequest?.body?.custProfile?.opid =
                        SessionHolder.profileStore.merchantCustProfile?.oPID.toString()
                    request.a2ARequest?.body?.custProfile?.lang = "EN"
                    request.a2ARequest?.body?.custProfile?.mobileNumber =
                        SessionHolder.profileStore.merchantCustProfile?.mobileNumber
                    ApiClient.processService
                            .merchant(request)
                            .compose(mapNetworkErrors())
                            .compose(mapResponseErrors())
                            .toObservable()
                            .map(MerchantResponseMapper)
                            .onErrorReturn(MerchantUpdateErrorMapper)
                            .startWith(MerchantRegister.Result.Loading)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(io.reactivex.functions.Consumer<MerchantRegister.Result> { result -> merchantUpdateResult.postValue(result) })
                            .addTo(disposables)
                }
            }
        }
    }

    /**
     * Clearing disposes every request still in flight, so replies that arrive later are never
     * posted.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * One-shot UI instructions for uiEvent. ShowMessage carries an integer BiometricType, and
     * Reset carries nothing.
     */
    sealed class UiEvent {
        data class ShowMessage(val BiometricType: Int) : UiEvent()
        object Reset : UiEvent()
    }
}
