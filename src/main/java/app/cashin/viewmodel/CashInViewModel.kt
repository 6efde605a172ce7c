/*
 * Turns the entered amount, two flags and the session's customer profile into a cash-in ATM
 * request, sends it, and publishes each outcome to cashInResult. requestCashIn reads amount,
 * isCashIn and isEnabled at the moment it is called, so they must hold their values before the
 * call. Network and response errors become Failure outcomes instead of ending the stream, and
 * onCleared disposes any request still running.
 */
package app.cashin.viewmodel

import a2a.cashinatm.data.CashInAtmPostData
import androidx.lifecycle.ViewModel
import app.cashin.result.CashInResult
import app.cashin.result.ErrorMapper
import app.cashin.result.SuccessMapper
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class CashInViewModel : ViewModel() {
    /**
     * Collects the subscription of every requestCashIn call so that onCleared can dispose them all
     * together.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    val repository = CashInResult()
    var cashInResult = SingleLiveEvent<CashInResult.Outcome>()

    val amount = SingleLiveEvent<String>()
    val isEnabled = SingleLiveEvent<Boolean>()
    val isCashIn = SingleLiveEvent<Boolean>()


    fun requestCashIn() {
        // LiveData values that are still unset fall back to an empty string or false when the
        // request is filled in below.
        val cash_amount = amount.value
        val lwptFlag = isCashIn.value
        val lwtdFlag = isEnabled.value

        // Each field is set through safe calls, so a null level in the request object leaves the
        // fields under it unset without throwing.
        val cashInAtmPostData = CashInAtmPostData().apply {
            this.a2ARequest?.footer?.signature = ""
            this.a2ARequest?.body?.custProfile?.mobileNumber = SessionHolder.profileStore.custProfile?.mobileNumber.toString()
            this.a2ARequest?.body?.custProfile?.subID = SessionHolder.profileStore.custProfile?.subID.toString()
            this.a2ARequest?.body?.custProfile?.ddtrAccID = SessionHolder.profileStore.custProfile?.accountSelect?.accountNumber
            this.a2ARequest?.body?.custProfile?.mobNoSender = SessionHolder.profileStore.custProfile?.accountSelect?.aliasValue
            this.a2ARequest?.body?.custProfile?.sreviceName = "ATMCashIN"
            this.a2ARequest?.header?.srvID = "RequestPayment"
            this.a2ARequest?.body?.authenticate?.pIN = cash_amount ?: ""
            this.a2ARequest?.body?.authenticate?.lWPT = lwptFlag ?: false
            this.a2ARequest?.body?.authenticate?.lWTD = lwtdFlag ?: false

        }
        // Emits Loading first, then Success or Failure, and posts each one to cashInResult
        val disposable = ApiClient.processService.cashInAtm(cashInAtmPostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map(SuccessMapper.instance)
            .onErrorReturn(ErrorMapper.instance)
            .startWith(CashInResult.Outcome.Loading)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<CashInResult.Outcome> { o -> cashInResult.postValue(o) })
        // Adding it to disposables means clearing the ViewModel stops a pending request from
        // posting any further outcome.
        disposable.addTo(disposables)
    }


    override fun onCleared() {
        super.onCleared()
        disposables.clear()

    }
}
