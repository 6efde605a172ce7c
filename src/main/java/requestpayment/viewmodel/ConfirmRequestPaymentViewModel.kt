/*
 * Sends a confirm-request-payment call built from four strings and posts every resulting state to
 * a live event. The response passes through network and response error mapping, a success is
 * turned into a state by PaymentDetailsMapper, and any error becomes a state through onErrorReturn
 * instead of ending the stream with an error. Idle is emitted before the result. Each subscription
 * is kept in disposables and cleared in onCleared.
 */
package requestpayment.viewmodel

import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import app.payment.mapping.PaymentDetailsErrorMapper
import app.payment.mapping.PaymentDetailsMapper
import app.payment.mapping.ReportState
import app.payment.request.ConfirmRequestPaymentPostData
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.rxkotlin.addTo

class ConfirmRequestPaymentViewModel : ViewModel() {

    private var disposables = io.reactivex.disposables.CompositeDisposable()
    private var confirmRequestPaymentRepository = ReportState()
    var confirmRequestPaymentLiveEvent = SingleLiveEvent<ReportState.State>()

    fun confirmRequestPayment(
        mobileNumber: String,
        amount: String,
        fees: String,
        referanceNumber: String
    ) {
        // Every assignment uses safe calls, so if any object along a chain is null that field is
        // skipped without an error.
        val data = ConfirmRequestPaymentPostData()
        data.a2ARequest?.header?.srvID = "ConfirmRequestPayment"
        data.a2ARequest?.footer?.signature = null
        data.a2ARequest?.body?.stepNumber = "1"
        data.a2ARequest?.body?.custProfile?.mobileNumber = mobileNumber
        data.a2ARequest?.body?.transaction?.amount = amount
        data.a2ARequest?.body?.transaction?.fees = fees
        data.a2ARequest?.body?.transaction?.referanceNumber = referanceNumber

        // The call runs on the io scheduler and states are delivered on the main thread, so an
        // observer first gets Idle and then one mapped success or error state.
        ApiClient.processService.confirmRequestPayment(data)
                .compose(mapNetworkErrors())
                .compose(mapResponseErrors())
                .toObservable()
                .map(PaymentDetailsMapper.INSTANCE as io.reactivex.functions.Function<Any, ReportState.State>)
                .onErrorReturn(PaymentDetailsErrorMapper.INSTANCE as io.reactivex.functions.Function<Throwable, ReportState.State>)
                .startWith(ReportState.State.Idle)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { stete -> confirmRequestPaymentLiveEvent.postValue(stete) }
                .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes a call still in flight, so no state is posted after the ViewModel is
        // gone.
        disposables.clear()
    }
}
