/*
 * Marks one notification as read on the server, choosing the customer or merchant endpoint from
 * EmptyText.text, and reports progress through two SingleLiveEvent fields. Each branch builds its
 * post data and runs it through the shared network and response error mappers. It then turns the
 * single reply into Loading followed by Success or Failure, and posts every state to its field.
 * The resulting Disposable goes with the disposables container to ButtonBinder.addTo, and
 * onCleared disposes that container.
 */
package app.notification.viewmodel

import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import app.notification.mapping.UpdateNotificationResult
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.notifications.model.UpdateNotificationCustomerPostData
import com.a2a.madfooatcom.notifications.model.UpdateNotificationMerchantPostData
import app.util.ButtonBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SessionHolder

class NotificationViewModel2: ViewModel() {

    /**
     * Handed to ButtonBinder.addTo on every call that reaches a request, and disposed in
     * onCleared.
     */
    var disposables = CompositeDisposable()
    private val repository = UpdateNotificationResult()
    /**
     * Receives customer-session states only: for each call, Loading first, then exactly one
     * Success or Failure.
     */
    var customerResult = SingleLiveEvent<UpdateNotificationResult.CustomerState>()
    /**
     * Receives the same sequence for merchant sessions; customerResult gets nothing from such a
     * call.
     */
    var merchantResult = SingleLiveEvent<UpdateNotificationResult.MerchantState>()

    // "0" marks a customer session, "1" a merchant session; anything else does nothing
    fun updateNotification(senderID: String, msgId: String) {
        // The when yields the subscription's Disposable; the else branch returns from the function
        // before addTo runs.
        ButtonBinder.addTo(when(EmptyText.text){
            "0" -> {
                // Every setter uses safe calls, so if the post data has no request, header, body
                // or notification object, that field is left unset without error. Further down,
                // body()!! throws on an empty body. onErrorReturn turns that, like any error from
                // the call or the two mappers, into Failure rather than ending the stream.
                ApiClient.processService.updateNotificationCustomer(UpdateNotificationCustomerPostData().apply {
                    this.a2ARequest?.footer?.signature = null
                    this.a2ARequest?.header?.srvID = "UpdateNotification"
                    this.a2ARequest?.body?.notification?.senderID = senderID
                    this.a2ARequest?.body?.notification?.msgId = msgId
                    this.a2ARequest?.body?.notification?.isRead = "true"
                }).compose(mapNetworkErrors()).compose(mapResponseErrors())
                    .toFlowable().map<UpdateNotificationResult.CustomerState> { UpdateNotificationResult.CustomerState.Success(it.body()!!) }
                    .onErrorReturn { UpdateNotificationResult.CustomerState.Failure(it) }
                    .startWith(UpdateNotificationResult.CustomerState.Loading)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { state ->
                        customerResult.postValue(state)
                    }
            }
            "1" -> {
                ApiClient.processService.updateNotificationMerchant(UpdateNotificationMerchantPostData().apply {
                    this.a2ARequest?.footer?.signature = null
                    this.a2ARequest?.header?.srvID = "MerchantUpdateNotification"
                    // With no stored profile, toString on the null yields the text "null", which
                    // is what gets sent as OPID.
                    this.a2ARequest?.body?.notification?.OPID = SessionHolder.profileStore.get()?.oPID.toString()
                    this.a2ARequest?.body?.notification?.msgId = msgId
                    this.a2ARequest?.body?.notification?.read = "true"
                }).compose(mapNetworkErrors()).compose(mapResponseErrors())
                    .toFlowable().map<UpdateNotificationResult.MerchantState> { UpdateNotificationResult.MerchantState.Success(it.body()!!) }
                    .onErrorReturn { UpdateNotificationResult.MerchantState.Failure(it) }
                    .startWith(UpdateNotificationResult.MerchantState.Loading)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { state ->
                        merchantResult.postValue(state)
                    }
            }
            else -> return
        }, disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the subscriptions held in the container; RxJava also disposes at once anything
        // added later to a disposed CompositeDisposable.
        disposables.dispose()
    }

}
