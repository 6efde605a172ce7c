/*
 * Fetches the notification list for the signed-in user and publishes the progress of that request
 * on resultEvent as Loading, then Success or Failure. EmptyText.text picks whether the customer or
 * the merchant endpoint is called, and which profile id goes into the request. Each request runs
 * on the io scheduler, delivers on the main thread, and is held in a CompositeDisposable until
 * onCleared disposes it.
 */
package app.notification.viewmodel

import androidx.lifecycle.ViewModel
import app.common.live.EmptyText
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import app.notification.mapping.GetNotificationResult
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.notifications.model.GetNotificationCustomerPostData
import com.a2a.madfooatcom.notifications.model.GetNotificationMerchantPostData
import com.a2a.madfooatcom.notifications.model.Notification
import io.reactivex.rxkotlin.addTo
import unnamed.SessionHolder

class NotificationViewModel : ViewModel() {

    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private val repository = GetNotificationResult()

    val resultEvent = SingleLiveEvent<GetNotificationResult.State>()
    val notificationsEvent = SingleLiveEvent<List<Notification>>()

    /**
     * A value of "0" sends the customer request and "1" sends the merchant one; any other value
     * sends nothing and posts no event. Each call starts a new request and does not stop earlier
     * ones.
     */
    fun loadNotifications() {
        when (EmptyText.text) {
            "0" -> {
                val mData = GetNotificationCustomerPostData()
                mData.a2ARequest?.footer?.signature = null
                mData.a2ARequest?.header?.srvID = "GetNotification"
                // If custProfile is null, Kotlin's toString on a null value gives the text "null",
                // and that text is sent as the id.
                mData.a2ARequest?.body?.notification?.custID = SessionHolder.profileStore.custProfile?.subID.toString()

                val disposable = ApiClient.processService.getNotificationCustomer(mData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<GetNotificationResult.State> { GetNotificationResult.State.Success(it.body()!!) }
                    .onErrorReturn { GetNotificationResult.State.Failure(it) }
                    .startWith(GetNotificationResult.State.Loading)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { resultEvent.postValue(it) }

                // Register the subscription so that onCleared() releases it
                disposable.addTo(disposables)
            }
            "1" -> {
                val mData = GetNotificationMerchantPostData()
                mData.a2ARequest?.footer?.signature = null
                mData.a2ARequest?.header?.srvID = "GetNotification"
                // As with the customer id, a null merchant profile puts the text "null" in oPID.
                mData.a2ARequest?.body?.notification?.oPID = SessionHolder.profileStore.merchantCustProfile?.oPID.toString()

                val disposable = ApiClient.processService.getNotificationMerchant(mData)
                    .compose(mapNetworkErrors())
                    .compose(mapResponseErrors())
                    .toObservable()
                    .map<GetNotificationResult.State> { GetNotificationResult.State.Success(it.body()!!) }
                    .onErrorReturn { GetNotificationResult.State.Failure(it) }
                    .startWith(GetNotificationResult.State.Loading)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { resultEvent.postValue(it) }

                // Register the subscription so that onCleared() releases it
                disposable.addTo(disposables)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        //Clearing the disposables from memory to avoid memory leakage.
        disposables.clear()
    }
}
