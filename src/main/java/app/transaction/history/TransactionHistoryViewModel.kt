/*
 * Holds the filters and results for a transaction history screen and runs its network calls with
 * RxJava. fetchTransactions reads the date, service, type and page filters, then picks the
 * customer or merchant request from EmptyText.text. It posts a loading value followed by success
 * or failure, or a single empty value when the matching profile is missing. groupByDate turns a
 * fetched list into date header rows, each followed by debit or credit rows. requestReturnPayment
 * builds a return request from the stored PIN and the two auth flags, then posts Idle followed by
 * success or failure, and every subscription goes into one CompositeDisposable that onCleared
 * clears.
 */
package app.transaction.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.util.ViewUtils
import app.network.api.DaoEndPoints
import app.model.ResultPair
import app.model.ReturnPaymentPostData
import app.model.TransactionHistoryMerchantPostData
import app.model.TransactionHistoryPostData
import app.history.result.FetchResults
import app.history.result.TransactionHistoryResults
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.transaction.model.TransactionHistory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder
import java.util.Calendar

class TransactionHistoryViewModel : ViewModel() {

    val paymentRepository = TransactionHistoryResults()
    val merchantHistoryRepository = FetchResults()

    /**
     * Every subscription made in this class is added here. Clearing it disposes calls still
     * running, so they stop posting to the LiveData fields.
     */
    var disposables = CompositeDisposable()

    /**
     * Receives HistoryLoading and then HistorySuccess or HistoryFailure, or one HistoryEmpty when
     * there is no customer profile.
     */
    var historyResult = SingleLiveEvent<TransactionHistoryResults.HistoryResult>()
    var merchantHistoryResult = SingleLiveEvent<FetchResults.FetchResult>()
    var groupedHistory = SingleLiveEvent<ArrayList<ResultPair>>()

    /**
     * Unlike the text filters below, this is built without an argument, so it must be set before
     * fetchTransactions, whose !! reads throw on null.
     */
    var pageNumber = SingleLiveEvent<Int>()
    var dateFrom = SingleLiveEvent<String>("")
    var dateTo = SingleLiveEvent<String>("")
    var transactionType = SingleLiveEvent<String>("")
    var serviceName = SingleLiveEvent<String>("")

    var returnPaymentResult = MutableLiveData<TransactionHistoryResults.DetailResult>()
    val pin = SingleLiveEvent<String>()
    val pendingFilter = SingleLiveEvent<String>()
    val isBiometricAuth = SingleLiveEvent<Boolean>()
    val isFingerprintAuth = SingleLiveEvent<Boolean>()
    /** The amount to return, as the return-payment sheet hands it back. */
    val amount = SingleLiveEvent<String>()

    /**
     * Builds one row list for a sectioned display: for each day label, one ResultPair(1, label),
     * then that day's entries as ResultPair(3, entry) when transactionType is "Dr" and
     * ResultPair(2, entry) otherwise. Example: A Dr on day one, B Cr on day one and C Dr on day
     * two give 1 day-one, 3 A, 2 B, 1 day-two, 3 C.
     */
    fun groupByDate(list: List<TransactionHistory?>?) {
        val result = ArrayList<ResultPair>()
        // One Calendar is reused for every entry, and each group key is the formatted parsed date,
        // so entries whose formatted day matches share a header.
        val calendars = Calendar.getInstance()

        list
            ?.groupByTo(mutableMapOf()) {
                val dateHistory = it?.date?.let { date -> ViewUtils.parseDate(date) }
                calendars.time = dateHistory!!
                ViewUtils.formatDate(calendars.time)
            }!!.forEach {
                result.add(ResultPair(1, it.key))
                it.value.forEach { transactionHistory ->
                    result.add(
                        if (transactionHistory?.transactionType == "Dr") ResultPair(
                            3,
                            transactionHistory
                        )
                        else ResultPair(2, transactionHistory)
                    )
                }
            }
        groupedHistory.value = result
    }

    /**
     * The amount parameter shadows the amount property, so the request carries the argument and
     * not the LiveData value.
     */
    fun requestReturnPayment(
        amount: String,
        orgnlMsgId: String,
        dbtrAcct: String
    ) {
        // The PIN and the biometric and pattern flags are read once, on
        // the calling thread, when the request is built.
        val transactionPin = pin.value
        val returnAccepted = isBiometricAuth.value
        val returnRejected = isFingerprintAuth.value

        // The PIN and flags are captured above, before the request is built, so later changes to
        // those fields do not reach this call.
        val returnPaymentPostData = ReturnPaymentPostData().apply {
            this.a2ARequest?.header?.srvID = "ReturnPaymentAccept"
            this.a2ARequest?.body?.authenticate?.pIN = transactionPin
            this.a2ARequest?.body?.authenticate?.lWTD = returnAccepted
            this.a2ARequest?.body?.authenticate?.lWPT = returnRejected
            this.a2ARequest?.body?.custProfile?.subID =
                SessionHolder.profileStore.custProfile?.subID.toString()
            this.a2ARequest?.body?.custProfile?.dbtrAcct = dbtrAcct
            // amount and totalAmount both take the argument, and fees is fixed at "0". For "12.50"
            // the request carries 12.50, 12.50 and 0.
            this.a2ARequest?.body?.transaction?.amount = amount
            this.a2ARequest?.body?.transaction?.totalAmount = amount
            this.a2ARequest?.body?.transaction?.fees = "0"
            this.a2ARequest?.body?.transaction?.orgnlMsgId = orgnlMsgId
        }

        // Observers see DetailIdle first, then DetailSuccess or DetailFailure. A failed call, a
        // mapped response error, or a null body throwing inside map all end as DetailFailure, not
        // as a stream error.
        DaoEndPoints.service.returnPayment(returnPaymentPostData)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<TransactionHistoryResults.DetailResult> {
                TransactionHistoryResults.DetailResult.DetailSuccess(it.body()!!)
            }
            .onErrorReturn { TransactionHistoryResults.DetailResult.DetailFailure(it) }
            .startWith(TransactionHistoryResults.DetailResult.DetailIdle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                returnPaymentResult.postValue(it)
            }
            .addTo(disposables)
    }

    // User type "0" loads the customer history, "1" the merchant history;
    // without a logged-in profile only GuestMode is emitted.
    fun fetchTransactions() {
        // A value other than "0" or "1" matches no branch, so nothing is requested or posted.
        when (EmptyText.text) {
            "0" -> {
                // Each filter is read once before the request is built. A null filter throws here
                // instead of sending an incomplete request.
                val dateToValue = dateTo.value!!
                val dateFromValue = dateFrom.value!!
                val serviceNameValue = serviceName.value!!
                val pageNumberValue = pageNumber.value!!

                // The empty path emits a single value with no loading step.
                val historyObservable = if (SessionHolder.profileStore.custProfile == null) {
                    Observable.just<TransactionHistoryResults.HistoryResult>(
                        TransactionHistoryResults.HistoryResult.HistoryEmpty()
                    )
                } else {
                    DaoEndPoints.service.transactionHistory(
                        TransactionHistoryPostData().apply {
                            this.a2ARequest?.header?.srvID = "TransactionHistory"
                            this.a2ARequest?.body?.custProfile?.subID =
                                SessionHolder.profileStore.custProfile?.subID.toString()
                            // The selected account number is sent only when a service filter is
                            // set. Otherwise that field keeps whatever value the post data builds.
                            if (serviceNameValue.isNotEmpty()) {
                                this.a2ARequest?.body?.accountNumber =
                                    SessionHolder.profileStore.custProfile?.accountSelect?.accountNumber
                            }
                            this.a2ARequest?.body?.dateFrom = dateFromValue
                            this.a2ARequest?.body?.dateTo = dateToValue
                            // The customer request always sends a blank transaction type and a
                            // page size of 10000, while the merchant request below uses 10 and the
                            // type filter.
                            this.a2ARequest?.body?.transactionType = ""
                            this.a2ARequest?.body?.srvCode = serviceNameValue
                            this.a2ARequest?.body?.pageSize = 10000
                            this.a2ARequest?.body?.pageNumber = pageNumberValue
                        }
                    ).compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map<TransactionHistoryResults.HistoryResult> {
                            TransactionHistoryResults.HistoryResult.HistorySuccess(it.body()!!)
                        }
                        .onErrorReturn { TransactionHistoryResults.HistoryResult.HistoryFailure(it) }
                        .startWith(TransactionHistoryResults.HistoryResult.HistoryLoading)
                }

                historyObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        historyResult.postValue(it)
                    }
                    .addTo(disposables)
            }

            "1" -> {
                val dateToValue = dateTo.value!!
                val dateFromValue = dateFrom.value!!
                val transactionTypeValue = transactionType.value!!
                val serviceNameValue = serviceName.value!!
                val pageNumberValue = pageNumber.value!!

                // The merchant branch is keyed on merchantProfile, not custProfile, and sends its
                // oPID instead of subID.
                val merchantObservable = if (SessionHolder.profileStore.merchantProfile == null) {
                    Observable.just<FetchResults.FetchResult>(FetchResults.FetchResult.FetchEmpty())
                } else {
                    DaoEndPoints.service.transactionHistoryMerchant(
                        TransactionHistoryMerchantPostData().apply {
                            this.a2ARequest?.header?.srvID = "TransactionHistory"
                            this.a2ARequest?.body?.custProfile?.oPID =
                                SessionHolder.profileStore.merchantProfile?.oPID.toString()
                            this.a2ARequest?.body?.dateFrom = dateFromValue
                            this.a2ARequest?.body?.dateTo = dateToValue
                            this.a2ARequest?.body?.pageNumber = pageNumberValue
                            this.a2ARequest?.body?.pageSize = 10
                            this.a2ARequest?.body?.transactionType = transactionTypeValue
                            // Here the service name filter goes out as the contains field, whereas
                            // the customer request sends it as srvCode.
                            this.a2ARequest?.body?.contains = serviceNameValue
                        }
                    ).compose(mapNetworkErrors())
                        .compose(mapResponseErrors())
                        .toObservable()
                        .map<FetchResults.FetchResult> { FetchResults.FetchResult.FetchSuccess(it.body()!!) }
                        .onErrorReturn { FetchResults.FetchResult.FetchFailure(it) }
                        .startWith(FetchResults.FetchResult.FetchLoading)
                }

                merchantObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        merchantHistoryResult.postValue(it)
                    }
                    .addTo(disposables)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every tracked subscription and leaves the container reusable. A request
        // still in flight when the ViewModel ends therefore posts nothing.
        disposables.clear()
    }
}
