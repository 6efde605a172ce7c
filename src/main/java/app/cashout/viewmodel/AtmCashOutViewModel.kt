/*
 * Sends an ATM cash-out request built from the session profile and from values the UI has put into
 * three observable events, then publishes the outcome. The value of EmptyText.text picks either
 * the customer request or the merchant request, each with its own endpoint and result event. Each
 * request stream first emits an Empty outcome, then one mapped success or failure outcome,
 * delivered on the main thread. Every subscription joins a shared CompositeDisposable, which is
 * cleared when the ViewModel is cleared.
 */
package app.cashout.viewmodel

import androidx.lifecycle.ViewModel
import app.cashout.a2a.CashOutATMMerchantPostData
import app.cashout.a2a.CashOutATMPostData
import app.cashout.result.ConfirmResult
import app.cashout.result.InfoFailureMapper
import app.cashout.result.InfoMapper
import app.cashout.result.ItemFailureMapper
import app.cashout.result.ItemMapper
import app.cashout.result.PaymentResult
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import io.reactivex.rxkotlin.addTo as bindTo
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class AtmCashOutViewModel : ViewModel() {
    /**
     * Holds every subscription that requestCashOut starts, so that onCleared can cancel calls that
     * are still running.
     */
    private var disposables = CompositeDisposable()

    private val cashOutATMRepository = PaymentResult()
    private val cashOutATMMerchantRepository = ConfirmResult()
    /**
     * Receives Empty and then the result for each customer request, as a single event so that each
     * observer gets each outcome once.
     */
    var cashOutATMResult = SingleLiveEvent<PaymentResult.Outcome>()
    var merchantCashOutResult = SingleLiveEvent<ConfirmResult.Outcome>()
    /**
     * The current value is read when requestCashOut is called and sent as authenticate.pIN; a null
     * value is sent as an empty string.
     */
    val remarks = SingleLiveEvent<String>()
    /**
     * Sent as lWTD; it is sent as false if it was never set.
     */
    val flagTwo = SingleLiveEvent<Boolean>()
    /**
     * Sent as lWPT; it is sent as false if it was never set.
     */
    val flagOne = SingleLiveEvent<Boolean>()

    /**
     * Only "0" and "1" start a request; for any other text, nothing is sent and no result is
     * posted.
     */
    fun requestCashOut() {
        // "0" sends the customer profile, "1" the merchant profile
        when (EmptyText.text) {
            "0" -> {
                val remarks = remarks.value ?: ""
                val flag1 = flagOne.value?: false
                val flag2 = flagTwo.value?: false
                val custProfile = SessionHolder.profileStore.custProfile

                // Every field is set through safe calls, so if a2ARequest or one of its nested
                // parts is null, that assignment is skipped without an error.
                val postData = CashOutATMPostData()
                postData.a2ARequest?.footer?.signature = ""
                postData.a2ARequest?.body?.custProfile?.mobileNumber = custProfile?.mobileNumber.toString()
                postData.a2ARequest?.body?.custProfile?.subID = custProfile?.subID.toString()
                postData.a2ARequest?.body?.custProfile?.sreviceName = "ATMCashout"
                postData.a2ARequest?.body?.custProfile?.ddtrAccID=custProfile?.accountSelect?.accountNumber
                postData.a2ARequest?.body?.custProfile?.mobNoSender = custProfile?.accountSelect?.aliasValue
                postData.a2ARequest?.header?.srvID = "RequestPayment"
                postData.a2ARequest?.body?.authenticate?.pIN = remarks
                postData.a2ARequest?.body?.authenticate?.lWPT = flag1
                postData.a2ARequest?.body?.authenticate?.lWTD = flag2

                // onErrorReturn turns any error from the call or the compose steps into a failure
                // outcome, so subscribe needs no error handler. startWith makes Empty reach the
                // observer before the network result.
                DaoEndPoints.cashOutATM(postData).compose(mapNetworkErrors())
                        .compose(mapResponseErrors()).toFlowable().map(ItemMapper.instance)
                        .onErrorReturn(ItemFailureMapper.instance).startWith(PaymentResult.Outcome.Empty)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                            cashOutATMResult.postValue(it)
                        }
                        .bindTo(disposables)
            }

            "1" -> {
                val remarks = remarks.value
                val flag1 = flagOne.value?: false
                val flag2 = flagTwo.value?: false
                val custProfile = SessionHolder.profileStore.custProfile
                // Supplies oPID, walletID and entityID; a customer profile is still needed for
                // mobileNumber.
                val merchant = SessionHolder.profileStore.merchantCustProfile

                val postData = CashOutATMMerchantPostData()
                postData.a2ARequest?.footer?.signature = ""
                postData.a2ARequest?.body?.custProfile?.mobileNumber = custProfile?.mobileNumber ?: ""
                postData.a2ARequest?.body?.custProfile?.oPID = merchant?.oPID.toString()
                postData.a2ARequest?.body?.custProfile?.sreviceName = "ATMCashout"
                postData.a2ARequest?.body?.custProfile?.walletID = merchant?.walletID.toString()
                postData.a2ARequest?.body?.custProfile?.entityID = merchant?.entityID.toString()
                postData.a2ARequest?.body?.custProfile?.oPID = merchant?.oPID.toString()
                postData.a2ARequest?.header?.srvID = "RequestPayment"
                postData.a2ARequest?.body?.authenticate?.pIN = remarks ?: ""
                postData.a2ARequest?.body?.authenticate?.lWPT = flag1
                postData.a2ARequest?.body?.authenticate?.lWTD = flag2

                // Follows the same chain as the customer branch, but with the Info mappers and
                // ConfirmResult outcomes.
                DaoEndPoints.cashOutATMM(postData).compose(mapNetworkErrors())
                        .compose(mapResponseErrors()).toFlowable()
                        .map(InfoMapper.instance).onErrorReturn(InfoFailureMapper.instance)
                        .startWith(ConfirmResult.Outcome.Empty)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                            merchantCashOutResult.postValue(it)
                        }
                        .bindTo(disposables)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops any pending result from being posted after the
        // ViewModel is gone.
        disposables.clear()
    }
}
