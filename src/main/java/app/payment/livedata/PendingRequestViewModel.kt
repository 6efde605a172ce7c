/*
 * Builds and sends two kinds of pending-payment requests, one to list them and one to approve a
 * single request, and exposes each outcome through LiveData for a screen to observe.
 * listPendingRequests fills a request with the session's nationality and today's date, then pushes
 * Idle followed by the mapped response or error into listResult. approvePayment fills an
 * AcceptPayment request from the session, its arguments and the current pin and loading values,
 * then pushes Empty followed by the mapped outcome into approvalResult. Both Rx chains run the
 * network call on the io scheduler and are held in one CompositeDisposable that onCleared empties.
 */
package app.payment.livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import app.pending.mapping.ErrorMapper
import app.pending.mapping.PendingErrorMapper
import app.pending.mapping.PendingResponseMapper
import app.pending.mapping.ResponseBodyMapper
import app.pending.mapping.TransactionResults
import app.transaction.a2a.ApprovePendingRequestPostData
import app.transaction.a2a.PendingTransactionPostData
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PendingRequestViewModel : ViewModel() {

	private val disposables = io.reactivex.disposables.CompositeDisposable()
	/**
	 * Exposes the same container both requests add to, so any subscription a caller adds here is
	 * also cleared in onCleared.
	 */
	val compositeDisposable: io.reactivex.disposables.CompositeDisposable get() = disposables
	private val repository = TransactionResults()

	/**
	 * Receives Idle at the start of each listPendingRequests call, then one mapped value, whether
	 * the call succeeded or failed.
	 */
	var listResult = MutableLiveData<TransactionResults.PendingResultBase>()
	var approvalResult = MutableLiveData<TransactionResults.ResultBase>()
	/**
	 * pin, loadingTouchId and loadingPin are read rather than observed by approvePayment, so they
	 * must be set before it is called.
	 */
	val pin = SingleLiveEvent<String>()
	val loadingTouchId = SingleLiveEvent<Boolean>()
	val loadingPin = SingleLiveEvent<Boolean>()

	fun listPendingRequests() {
		val pendingTransactionPostData = PendingTransactionPostData()
		pendingTransactionPostData.a2ARequest?.header?.srvID = "ListRTPTransactions"
		var custProfile = SessionHolder.profileStore.custProfile
		// Left null when the session holds no customer profile.
		pendingTransactionPostData.a2ARequest?.body?.custProfile?.nationalityId = custProfile?.nationalityId?:null
		// Set Date
		val date = Date()
		val pattern = "yyyy-MM-dd"
		// A fixed locale keeps the four-digit year and two-digit month and day text from following
		// the device's locale settings before it is sent as dateTo.
		val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
		val theDate = simpleDateFormat.format(date)
		pendingTransactionPostData.a2ARequest?.body?.custProfile?.dateTo = theDate

		// Send the request, map the response and errors to results starting with Loading, and post each one
		val disposable = ApiClient.processService.pendingTransaction(pendingTransactionPostData)
			.compose(mapNetworkErrors())
			.compose(mapResponseErrors())
			.toObservable()
			.map(PendingResponseMapper.INSTANCE as io.reactivex.functions.Function<Any, TransactionResults.PendingResultBase>)
			.onErrorReturn(PendingErrorMapper.INSTANCE as io.reactivex.functions.Function<Throwable, TransactionResults.PendingResultBase>)
			.startWith(TransactionResults.PendingResultBase.Idle)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(io.reactivex.functions.Consumer<TransactionResults.PendingResultBase> { result ->
				listResult.postValue(result)
			})
		// Holding the subscription lets onCleared stop it, so no result is posted after the
		// ViewModel is gone.
		disposable.addTo(disposables)
	}

	fun approvePayment(orgnlMsgId:String,amount:String) {
		// The values are taken once at call time, so a later change to pin or the loading flags
		// does not alter a request already built.
		val pinValue  = pin.value
		val lwtdValue = loadingTouchId.value
		val lwptValue = loadingPin.value

		val approvePendingRequestPostData = ApprovePendingRequestPostData()
		approvePendingRequestPostData.a2ARequest?.header?.srvID = "AcceptPayment"
		approvePendingRequestPostData.a2ARequest?.body?.custProfile?.subID =  SessionHolder.profileStore.custProfile?.subID.toString()
		approvePendingRequestPostData.a2ARequest?.body?.transaction?.dbtrAcct =  SessionHolder.profileStore.custProfile?.accountSelect?.accountNumber
		approvePendingRequestPostData.a2ARequest?.body?.transaction?.amount = amount
		// An approval sends both reject fields as empty strings.
		approvePendingRequestPostData.a2ARequest?.body?.transaction?.rejectDescription = ""
		approvePendingRequestPostData.a2ARequest?.body?.transaction?.rejectReason = ""
		approvePendingRequestPostData.a2ARequest?.body?.transaction?.orgnlMsgId = orgnlMsgId
		approvePendingRequestPostData.a2ARequest?.body?.authenticate?.pIN = pinValue
		approvePendingRequestPostData.a2ARequest?.body?.authenticate?.lWTD = lwtdValue
		approvePendingRequestPostData.a2ARequest?.body?.authenticate?.lWPT = lwptValue

		// Send the request, map the response and errors to results starting with Loading, and post each one
		val disposable = ApiClient.processService.approvePendingRequest(approvePendingRequestPostData)
			.compose(mapNetworkErrors())
			.compose(mapResponseErrors())
			.toObservable()
			.map(ResponseBodyMapper.INSTANCE as io.reactivex.functions.Function<Any, TransactionResults.ResultBase>)
			.onErrorReturn(ErrorMapper.INSTANCE as io.reactivex.functions.Function<Throwable, TransactionResults.ResultBase>)
			.startWith(TransactionResults.ResultBase.Empty)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(io.reactivex.functions.Consumer<TransactionResults.ResultBase> { result ->
				approvalResult.postValue(result)
			})
		// Errors are turned into an ErrorMapper value, so the subscriber, which has no error
		// callback, only ever receives values.
		disposable.addTo(disposables)
	}

	override fun onCleared() {
		super.onCleared()
		// clear disposes every held subscription but leaves the container usable for later
		// requests, unlike dispose.
		disposables.clear()
	}


}
