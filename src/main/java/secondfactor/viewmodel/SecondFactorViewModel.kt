/*
 * Sends the second-factor authentication request for either a customer or a merchant session and
 * publishes each stage of the call through LiveData. submitSecondFactor reads the session type and
 * the PIN-or-biometric choice, builds the matching post data, and runs an Rx chain. That chain's
 * Loading, Success or Failure states land in authResultLiveData or secondFactorLiveData. Every
 * subscription joins one CompositeDisposable that onCleared disposes.
 */
package secondfactor.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.network.api.ApiClient
import auth.secondfactor.SecondFactorAuthenticationCustomerPostData
import auth.secondfactor.SecondFactorAuthenticationMerchantPostData
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import login.transform.AuthResults
import login.transform.SecondFactorResults
import unnamed.SessionHolder

class SecondFactorViewModel : ViewModel() {
    private var disposables = CompositeDisposable()
    /**
     * Must be set before submitSecondFactor: true marks PIN authentication, false biometric.
     */
    var pinLiveData = MutableLiveData<Boolean>()
    var authLiveData = MutableLiveData<Boolean>()

    val repository = AuthResults()
    val results = SecondFactorResults()
    /**
     * Receives customer-branch states; secondFactorLiveData below receives merchant-branch states.
     */
    var authResultLiveData = MutableLiveData<AuthResults.AuthState>()
    var secondFactorLiveData = MutableLiveData<SecondFactorResults.SecondFactorState>()

    /**
     * Any EmptyText value other than "0" or "1" matches no branch, so no request is sent and
     * neither LiveData changes.
     */
    fun submitSecondFactor() {
        // "0" selects the customer request, "1" the merchant request
        when (EmptyText.text) {
            "0" -> {
                // The !! throws if pinLiveData was never given a value.
                val sv = pinLiveData.value!!
                val data = SecondFactorAuthenticationCustomerPostData()
                data.a2ARequest?.footer?.signature = null
                data.a2ARequest?.header?.srvID = "FactorAuthentication"
                data.a2ARequest?.body?.custProfile?.subID = SessionHolder.profileStore.custProfile?.subID?.toString()
                data.a2ARequest?.body?.custProfile?.pINAuthentic = sv
                // The two flags are always opposite: with sv true the request says PIN true and
                // biometric false.
                data.a2ARequest?.body?.custProfile?.biometricAuthentic = !sv
                Log.e("request",data.toString())
                // startWith emits Loading before the request starts, and onErrorReturn turns
                // network or response errors into a Failure item so the stream completes normally.
                // The request runs on the io scheduler, and results reach the main thread.
                val subscription = ApiClient.processService
                    .secondFactorAuthenticationCustomer(data)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<AuthResults.AuthState> { AuthResults.AuthState.Success(it.body()!!) }
                    .onErrorReturn { AuthResults.AuthState.Failure(it) }
                    .startWith(AuthResults.AuthState.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t: AuthResults.AuthState -> authResultLiveData.postValue(t) }
                subscription.addTo(disposables)
            }
            "1" -> {
                val sv = pinLiveData.value!!
                val data = SecondFactorAuthenticationMerchantPostData()
                data.a2ARequest?.footer?.signature = null
                data.a2ARequest?.header?.srvID = "FactorAuthentication"
                // The merchant request identifies the caller by oPID instead of the customer
                // subID.
                data.a2ARequest?.body?.custProfile?.oPID = SessionHolder.profileStore.merchantCustProfile?.oPID.toString()
                data.a2ARequest?.body?.custProfile?.pINAuthentic = sv
                data.a2ARequest?.body?.custProfile?.biometricAuthentic = !sv
                val subscription = ApiClient.processService
                    .secondFactorAuthenticationMerchant(data)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<SecondFactorResults.SecondFactorState> { SecondFactorResults.SecondFactorState.Success(it.body()!!) }
                    .onErrorReturn { SecondFactorResults.SecondFactorState.Failure(it) }
                    .startWith(SecondFactorResults.SecondFactorState.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t: SecondFactorResults.SecondFactorState -> secondFactorLiveData.postValue(t) }
                // Kept so onCleared can cancel the call if the ViewModel goes away first.
                subscription.addTo(disposables)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending requests, so no state is posted after the ViewModel is cleared.
        disposables.dispose()
    }
}
