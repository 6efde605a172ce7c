/*
 * Builds and sends a transfer request, choosing a person or merchant payload from the shared
 * EmptyText.text. Before calling transfer, the caller fills nickname, feeIncluded and
 * transferEnabled, which become the PIN and two flags in the request. Sender details come from
 * SessionHolder.profileStore. Each request runs on the io scheduler, and TransferConsumer posts an
 * Idle state and then a success or error state to transferResult on the main thread. onCleared
 * disposes pending requests.
 */
package app.fees.viewmodel

import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import io.reactivex.rxkotlin.addTo
import app.network.api.ApiClient
import a2a.person2person.model.Merchant2PersonPostData
import a2a.person2person.model.Person2PersonPostData
import app.result2.ApiResults
import app.result2.ConfirmBodyMapper
import app.result2.ConfirmErrorMapper
import app.result2.StatusBodyMapper
import app.result2.StatusErrorMapper
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import unnamed.SessionHolder

class TransferViewModel() : ViewModel() {
    private val repository = ApiResults()

    private var disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    var transferResult: SingleLiveEvent<ApiResults.ItemState> = SingleLiveEvent()
    /**
     * Read by transfer as the PIN; null is sent as an empty string.
     */
    val nickname = SingleLiveEvent<String>()
    /**
     * Sent as the lwtd (or lWTD) flag; null is sent as false.
     */
    val transferEnabled = SingleLiveEvent<Boolean>()
    /**
     * Sent as the lwpt (or lWPT) flag; null is sent as false.
     */
    val feeIncluded = SingleLiveEvent<Boolean>()

    fun transfer(mobileReceiver: String, alis: String, amount: String, srvId: String) {
        // "0" builds the request from the customer profile, "1" from the merchant profile
        when (EmptyText.text) {
            "0" -> {
                val pin = nickname.value
                val feeIncluded = feeIncluded.value
                val totalDebit = transferEnabled.value

                val transferData = Person2PersonPostData()
                // Every field is set through safe calls, so a missing request, header or body part
                // turns the assignment into a no-op rather than a crash.
                transferData.request?.header?.srvID = srvId
                transferData.request?.body?.custProfile?.alias = alis
                transferData.request?.body?.custProfile?.mobNoReceiver = mobileReceiver
                // The sender's subscription ID and mobile number come from the stored customer
                // profile; amount and PIN are set in the same block.
                with(SessionHolder.profileStore.customer) {
                    transferData.request?.body?.custProfile?.subId = this?.subID.toString()
                    transferData.request?.body?.transaction?.amount = amount
                    val mobileNumber = this?.mobileNumber
                    transferData.request?.body?.custProfile?.mobNoSender = mobileNumber
                    transferData.request?.body?.authenticate?.pin = pin ?: ""
                    transferData.request?.body?.authenticate?.lwpt = feeIncluded ?: false
                    transferData.request?.body?.authenticate?.lwtd = totalDebit ?: false
                }

                // Network and response failures arrive as errors, and onErrorReturn turns them
                // into a state via ConfirmErrorMapper, so the stream ends normally. startWith puts
                // Idle first, so observers see Idle and then one result state.
                ApiClient.processService.person2Person(transferData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map { ConfirmBodyMapper.INSTANCE.apply(it) as ApiResults.ItemState }
                    .onErrorReturn { ConfirmErrorMapper.INSTANCE.apply(it) as ApiResults.ItemState }
                    .startWith(ApiResults.ItemState.Idle)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(TransferConsumer(0, this))
                    .addTo(disposables)
            }
            "1" -> {
                val customerPin = nickname.value
                val fee = feeIncluded.value
                val calcFee = transferEnabled.value


                // The merchant payload uses the merchant oPID in both custProfile and authenticate
                // and sets no sender mobile number.
                val transferData = Merchant2PersonPostData()
                transferData.request?.header?.srvID = srvId
                transferData.request?.body?.custProfile?.alias = alis
                transferData.request?.body?.custProfile?.mobNoreceiver = mobileReceiver

                with(SessionHolder.profileStore.merchant) {
                    transferData.request?.body?.custProfile?.oPID = this?.oPID.toString()
                    transferData.request?.body?.transaction?.amount = amount
                    transferData.request?.body?.authenticate?.oPID = this?.oPID.toString()
                    transferData.request?.body?.authenticate?.pIN = customerPin ?: ""
                    transferData.request?.body?.authenticate?.lWPT = fee ?: false
                    transferData.request?.body?.authenticate?.lWTD = calcFee ?: false

                }

                // Same pipeline as the person transfer, but success and failure go through the
                // Status mappers.
                ApiClient.processService.merchant2Person(transferData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map { StatusBodyMapper.INSTANCE.apply(it) as ApiResults.ItemState }
                    .onErrorReturn { StatusErrorMapper.INSTANCE.apply(it) as ApiResults.ItemState }
                    .startWith(ApiResults.ItemState.Idle)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(TransferConsumer(1, this))
                    .addTo(disposables)
            }
        }


    }

    override fun onCleared() {
        super.onCleared()
        // Clearing drops pending transfers, so no state is posted after the view model is cleared.
        disposables.clear()
    }

}
