/*
 * Sends a forgot-PIN request for an email address to one of two endpoints, chosen by appType, and
 * reports the outcome through one-shot result events. At construction, appType sets isMerchant and
 * the prompt in errorMessage. requestForgotPin builds the matching post data and runs the call on
 * the IO scheduler. It posts Idle, then Success or Failure, to customerResult or merchantResult.
 * Every subscription goes into one CompositeDisposable, which onCleared clears, and when appType
 * is neither "0" nor "1" nothing is set or sent.
 */
package app.otp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.util.appType
import app.forgotpin.merchant.response.ForgotPinCustomerPostData
import app.forgotpin.merchant.response.ForgotPinMerchantPostData
import app.network.api.DaoEndPoints
import app.network.mapper.MerchantResults
import app.network.mapper.TransferResults
import unnamed.SessionHolder
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo

class ForgotPinViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>(false)
    val email = MutableLiveData<String>()
    val errorMessage: MutableLiveData<Int> = MutableLiveData()

    /**
     * Stays null when appType matches neither branch of init, so observers must handle a null as
     * well as true or false.
     */
    val isMerchant = MutableLiveData<Boolean?>()

    val customerResult = SingleLiveEvent<TransferResults.Result>()
    val merchantResult = SingleLiveEvent<MerchantResults.Result>()

    private val customerRepository = TransferResults()
    private val merchantRepository = MerchantResults()

    /**
     * Holds each request subscription so that onCleared can dispose of calls still in flight when
     * the screen goes away.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Both branches set the same prompt resource; only isMerchant differs between them.
        when (appType) {
            "1" -> {
                isMerchant.value = true
                errorMessage.value = R.string.write_your_mobile_number_to_receive_your_new_pin
            }
            "0" -> {
                isMerchant.value = false
                errorMessage.value = R.string.write_your_mobile_number_to_receive_your_new_pin
            }
        }
    }


    /**
     * mEmail is sent as given, with no check for empty text. Each call starts a separate request,
     * so repeated calls each post their own Idle and result to the same event.
     */
    fun requestForgotPin(mEmail: String) {

        when (appType) {
            "0" -> {
                val postData = ForgotPinCustomerPostData()
                postData.request?.footer?.signature = null
                postData.request?.header?.serviceName = "SetNewToken"
                // Because of the safe call, a missing custProfile or subID makes this the text
                // "null" rather than throwing.
                postData.request?.body?.data?.subId = SessionHolder.session.custProfile?.subID.toString()
                postData.request?.body?.data?.email = mEmail
                // The two compose steps turn transport and response-level problems into stream
                // errors. onErrorReturn then converts any error into Failure, so the subscriber
                // never sees onError, and startWith makes Idle the first value posted.
                val disposable = DaoEndPoints.forgotPINCustomer(postData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<TransferResults.Result> { TransferResults.Result.Success(it.body()!!) }
                    .onErrorReturn { TransferResults.Result.Failure(it) }
                    .startWith(TransferResults.Result.Idle)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { customerResult.postValue(it) }
                disposable.addTo(disposables)
            }

            "1" -> {
                val postData = ForgotPinMerchantPostData()
                postData.request?.footer?.signature = null
                postData.request?.header?.serviceName = "ForgotPWDEntity"
                postData.request?.body?.data?.email = mEmail
                // Same pipeline as the customer branch, except that a null response body makes
                // body()!! throw inside map; onErrorReturn catches that throw and posts it as
                // Failure.
                val disposable = DaoEndPoints.forgotPinMerchant(postData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<MerchantResults.Result> { MerchantResults.Result.Success(it.body()!!) }
                    .onErrorReturn { MerchantResults.Result.Failure(it) }
                    .startWith(MerchantResults.Result.Idle)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { merchantResult.postValue(it) }
                disposable.addTo(disposables)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
