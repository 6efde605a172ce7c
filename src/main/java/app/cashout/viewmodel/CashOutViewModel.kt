/*
 * Builds and sends one of two cash-out requests from the values held in this view model and the
 * session profile, choosing the request type by EmptyText.text. submitCashOut fills a post-data
 * object, calls the matching endpoint on the io scheduler, and turns both success and failure into
 * an Outcome that it posts to the matching SingleLiveEvent, always after an initial Empty. Each
 * request's subscription joins disposables, which onCleared clears so no result is posted after
 * the view model is gone. The amount field must be set before submitCashOut is called.
 */
package app.cashout.viewmodel

import androidx.lifecycle.ViewModel
import app.cashout.a2a.CashOutAgentMerchantPostData
import app.cashout.a2a.CashOutAgentPostData
import app.cashout.result.CashOutResult
import app.cashout.result.ListFailureMapper
import app.cashout.result.ListMapper
import app.cashout.result.ReversalResult
import app.cashout.result.SummaryFailureMapper
import app.cashout.result.SummaryMapper
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.DaoEndPoints
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class CashOutViewModel : ViewModel() {
    /**
     * Holds the subscription of every request started by submitCashOut until onCleared.
     */
    var disposables = CompositeDisposable()
    val cashOutAgentRepository = CashOutResult()
    val cashOutAgentMerchantRepository = ReversalResult()
    /**
     * Observers of a regular cash-out see Empty first, then the mapped success or failure Outcome.
     */
    var cashOutAgentLiveData = SingleLiveEvent<CashOutResult.Outcome>()
    /**
     * Same sequence as cashOutAgentLiveData, but for the merchant request.
     */
    var cashOutAgentMerchantLiveData = SingleLiveEvent<ReversalResult.Outcome>()
    /**
     * Sent as the PIN in both request types; a null value is sent as an empty string.
     */
    val note = SingleLiveEvent<String>()
    val amount = SingleLiveEvent<String>()
    /**
     * Sent as lWTD; null is sent as false.
     */
    val isFeeIncluded = SingleLiveEvent<Boolean>()
    /**
     * Sent as lWPT; null is sent as false.
     */
    val isSaveChecked = SingleLiveEvent<Boolean>()

    fun submitCashOut() {
        // "1" sends a merchant cash-out request, "0" a regular agent cash-out request
        val disposable = if (EmptyText.text == "1") {
            val noteValue = note.value
            // The !! throws before any request is built if amount was never set.
            val amountValue = amount.value!!
            val feeIncluded = isFeeIncluded.value
            val saveChecked = isSaveChecked.value
            val postData = CashOutAgentMerchantPostData()
            postData.a2ARequest?.footer?.signature = null
            // Falls back to an empty string when the customer profile or its mobile number is
            // null.
            postData.a2ARequest?.body?.custProfile?.mobileNumber =
                SessionHolder.profileStore.custProfile?.mobileNumber ?: ""
            // Calling toString on a nullable value yields the text "null" when the merchant
            // profile or field is missing.
            postData.a2ARequest?.body?.custProfile?.oPID =
                SessionHolder.profileStore.merchantCustProfile?.oPID.toString()
            postData.a2ARequest?.body?.custProfile?.walletID =
                SessionHolder.profileStore.merchantCustProfile?.walletID.toString()
            postData.a2ARequest?.body?.custProfile?.entityID =
                SessionHolder.profileStore.merchantCustProfile?.entityID.toString()
            postData.a2ARequest?.body?.custProfile?.sreviceName = "CashoutAgent"
            postData.a2ARequest?.body?.transaction?.amount = amountValue
            postData.a2ARequest?.header?.srvID = "MerchantRequestPayment"
            postData.a2ARequest?.body?.authenticate?.pIN = noteValue ?: ""
            postData.a2ARequest?.body?.authenticate?.lWPT = saveChecked ?: false
            postData.a2ARequest?.body?.authenticate?.lWTD = feeIncluded ?: false
            postData.a2ARequest?.footer?.signature = null
            // Network and response errors become stream errors, which onErrorReturn maps into a
            // failure Outcome, so the subscriber never receives an error. startWith makes Empty
            // the first value observers get.
            DaoEndPoints.cashOutAgentMerchant(postData)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(ListMapper.instance)
                .onErrorReturn(ListFailureMapper.instance)
                .startWith(ReversalResult.Outcome.Empty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    cashOutAgentMerchantLiveData.postValue(outcome)
                }
        } else if (EmptyText.text == "0") {
            val noteValue = note.value
            val amountValue = amount.value!!
            val feeIncluded = isFeeIncluded.value
            val saveChecked = isSaveChecked.value
            val postData = CashOutAgentPostData()
            // This branch sends an empty signature, while the merchant branch sends null.
            postData.a2ARequest?.footer?.signature = ""
            postData.a2ARequest?.body?.custProfile?.mobileNumber =
                SessionHolder.profileStore.custProfile?.mobileNumber.toString()
            postData.a2ARequest?.body?.custProfile?.subID =
                SessionHolder.profileStore.custProfile?.subID.toString()
            postData.a2ARequest?.body?.custProfile?.sreviceName = "Cashout"
            // The selected account's alias and number are passed through as they are, so they stay
            // null when no account is selected.
            postData.a2ARequest?.body?.custProfile?.mobNoSender =
                SessionHolder.profileStore.custProfile?.accountSelect?.aliasValue
            postData.a2ARequest?.body?.custProfile?.ddtrAccID =
                SessionHolder.profileStore.custProfile?.accountSelect?.accountNumber
            postData.a2ARequest?.body?.transaction?.amount = amountValue
            postData.a2ARequest?.header?.srvID = "RequestPayment"
            postData.a2ARequest?.body?.authenticate?.pIN = noteValue ?: ""
            postData.a2ARequest?.body?.authenticate?.lWPT = saveChecked ?: false
            postData.a2ARequest?.body?.authenticate?.lWTD = feeIncluded ?: false
            DaoEndPoints.cashOutAgent(postData)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(SummaryMapper.instance)
                .onErrorReturn(SummaryFailureMapper.instance)
                .startWith(CashOutResult.Outcome.Empty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome->
                    cashOutAgentLiveData.postValue(outcome)
                }
        } else {
            // Any value other than "1" or "0" sends nothing and adds no subscription.
            return
        }
        // Reached only after one of the two requests has been started.
        disposable.addTo(disposables)
    }
    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops pending calls from posting to the live data.
        disposables.clear()
    }

}
