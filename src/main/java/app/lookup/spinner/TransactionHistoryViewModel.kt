/*
 * Holds the transaction-history screen's filter state and runs three server calls: a lookup fetch,
 * a credit confirmation and a request-to-pay listing. Each call builds a request object, sends it
 * through ApiClient and maps network and response errors. It then turns the outcome into a sealed
 * TransactionResults value: Loading first, then Success or Failure. Work runs on the io scheduler,
 * and results are observed on the main thread and posted to a SingleLiveEvent. The two calls that
 * need a customer profile emit only GuestMode when SessionHolder has none, and all subscriptions
 * share one CompositeDisposable.
 */
package app.lookup.spinner

import androidx.lifecycle.ViewModel
import app.api.validation.LookUpPostData
import app.common.live.SingleLiveEvent
import app.history.mapper.TransactionResults
import app.history.request.HistoryConfirmationPostData
import app.history.request.RequestTransactionHistoryPostData
import app.model.ResultPair
import app.network.api.ApiClient
import app.util.ViewUtils
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Date
import unnamed.SessionHolder

class TransactionHistoryViewModel() : ViewModel() {
    private val repository: TransactionResults = TransactionResults()
    private val disposables = CompositeDisposable()

    val requestMoneyResult = SingleLiveEvent<TransactionResults.RequestMoneyResult>()

    val lookUpResult = SingleLiveEvent<TransactionResults.LookUpResult>()

    val transactionList = SingleLiveEvent<ArrayList<ResultPair>>()
    val creditConfirmationResult = SingleLiveEvent<TransactionResults.HistoryResult>()

    val branchLookUps = SingleLiveEvent<List<BaseLookup>>()
    val trxTypeFilter = SingleLiveEvent<String>("All")
    val trxChannelFilter = SingleLiveEvent<String>("All")

    val accountLookUps = SingleLiveEvent<List<BaseLookup>>()
    /**
     * Direction, status and the two dates are read into each listRtpTransactions request.
     */
    val trxDirection = SingleLiveEvent<String>("All")
    val trxStatus = SingleLiveEvent<String>("All")
    val dateFrom = SingleLiveEvent<String>("2010-10-10")
    /**
     * dateTo starts as the creation-day date formatted by ViewUtils.formatServerDate, so the
     * default range ends on the day the ViewModel is made.
     */
    val dateTo = SingleLiveEvent<String>(ViewUtils.formatServerDate(Date()))
    val searchText = SingleLiveEvent<String>("")

    override fun onCleared() {
        super.onCleared()
        // Disposes of subscriptions still running so no result is posted after the ViewModel is
        // gone.
        disposables.clear()
    }

    fun fetchLookUp(_lookUpName: String) {
        val postData = LookUpPostData()
        // The safe calls mean that if request or body is null, the lookup name is not set and the
        // request is still sent.
        postData.request?.body?.lookUpName = _lookUpName
        postData.request?.footer?.signature = null
        postData.request?.header?.srvID = "GetLookUp"
        // startWith puts Loading ahead of the server outcome, so observers get Loading, then
        // exactly one Success or Failure.
        ApiClient.lookUpRegistrationSpinner(postData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<TransactionResults.LookUpResult> {
                // A response with no body makes !! throw inside map, and onErrorReturn then turns
                // that into a Failure carrying the NullPointerException.
                TransactionResults.LookUpResult.Success(it.body()!!)
            }
            .onErrorReturn {
                TransactionResults.LookUpResult.Failure(it)
            }
            .startWith(TransactionResults.LookUpResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                lookUpResult.postValue(it)
            }
            .addTo(disposables)
    }

    /**
     * The guest check runs once, when the method is called, so a profile set later does not change
     * this emission.
     */
    fun sendCreditConfirmation(_messageid: String) {
        (if (SessionHolder.profileStore.custProfile == null) Observable.just<TransactionResults.HistoryResult>(TransactionResults.HistoryResult.GuestMode())
            else HistoryConfirmationPostData().apply {
                this.a2ARequest.header.srvID = "SendCreditConfirmation"
                this.a2ARequest.body.custProfile.msgId = _messageid
                // subId falls back to 0 if the profile is null by the time this is read.
                this.a2ARequest.body.custProfile.subId = SessionHolder.profileStore.custProfile?.subID ?: 0
            }.let {
                // Loading is prepended only on this branch, so a guest receives GuestMode alone,
                // with no Loading before it.
                ApiClient.processService.historyConfirmation(it)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<TransactionResults.HistoryResult> {
                        TransactionResults.HistoryResult.Success(it.body()!!)
                    }
                    .onErrorReturn {
                        TransactionResults.HistoryResult.Failure(it)
                    }
                    .startWith(TransactionResults.HistoryResult.Loading)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each emission, Loading included, replaces the previous value in
                // creditConfirmationResult.
                creditConfirmationResult.postValue(it)
            }
            .addTo(disposables)

    }

    fun listRtpTransactions() {
        // The filters are read once here with !!, so the request uses a snapshot of their current
        // values, and a null value throws before anything is subscribed.
        val _trxDir = trxDirection.value!!
        val _trxStatus = trxStatus.value!!
        val _dateFrom = dateFrom.value!!
        val _dateTo = dateTo.value!!
        (if (SessionHolder.profileStore.custProfile == null) Observable.just<TransactionResults.RequestMoneyResult>(TransactionResults.RequestMoneyResult.GuestMode())
        else RequestTransactionHistoryPostData().apply {
            this.a2ARequest.header.srvID = "ListRTPTransactions"
            this.a2ARequest.body.custProfile.nationalityID = SessionHolder.profileStore.custProfile?.nationalityId.toString()
            this.a2ARequest.body.custProfile.trxDir = _trxDir
            this.a2ARequest.body.custProfile.trxStatus = _trxStatus
            this.a2ARequest.body.custProfile.dateFrom = _dateFrom
            this.a2ARequest.body.custProfile.dateTo = _dateTo
            this.a2ARequest.body.custProfile.lastTrxNo = 1000
            // The account number is sent only when dateTo is non-empty; with the default dateTo
            // this is true, and an empty dateTo leaves the field at its default.
            if (_dateTo.isNotEmpty()) {
                // An empty string is sent if there is no selected account.
                this.a2ARequest.body.custProfile.accountNumber = SessionHolder.profileStore.custProfile?.accountSelect?.accountNumber ?: ""
            }
        }.let {
            (ApiClient.processService.requestTransactionHistory(it)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map<TransactionResults.RequestMoneyResult> {
                    // As in fetchLookUp, a missing body becomes a Failure through onErrorReturn.
                    TransactionResults.RequestMoneyResult.Success(it.body()!!)
                }
                .onErrorReturn {
                    TransactionResults.RequestMoneyResult.Failure(it)
                }
                .startWith(TransactionResults.RequestMoneyResult.Loading))
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Observers of requestMoneyResult see GuestMode alone, or Loading followed by
                // Success or Failure.
                requestMoneyResult.postValue(it)
            }
            .addTo(disposables)
    }

}
