/*
 * Sends a device token's notification setting to the backend and reports progress as a stream of
 * Loading, Success or Failure states. allowNotification uses the customer request when the session
 * profile has a customer and the merchant request otherwise. It fills that request's header and
 * body and sends it through the shared process service. Both paths apply the same network and
 * response error mappers, so a caller first sees Loading and then a Success or a Failure.
 */
package app.notify.api

import app.network.api.ApiClient
import app.merchant.notification.AllowNotificationMerchantPostData
import app.merchant.notification.AllowNotificationPostData
import app.merchant.notification.AllowNotificationResponse
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import io.reactivex.Flowable
import retrofit2.Response
import unnamed.SessionHolder

class NotificationRepository {
    /**
     * These are the states emitted in order, and a Failure carries the error instead of ending the
     * stream, because of onErrorReturn below.
     */
    sealed class Result2 {
        object Loading : NotificationRepository.Result2()
        data class Success(val response: AllowNotificationResponse) :
            NotificationRepository.Result2()

        data class Failure(val throwable: Throwable) : NotificationRepository.Result2()
    }

    fun allowNotification(
        token: String,
        mode: Boolean
    ): Flowable<Result2> {
        // The customer path wins whenever a customer is present, even if a merchant is also set.
        if(SessionHolder.profile.customer != null){
            val data= AllowNotificationPostData()
            // Every assignment goes through safe calls, so a null part of the nested request
            // leaves that field unset without any error.
            data.a2ARequest?.header?.srvID= "AllowNotification"
            // The mode is sent as the text "true" or "false".
            data.a2ARequest?.body?.notification?.IsAllow=mode.toString()
            data.a2ARequest?.body?.notification?.Token=token
            data.a2ARequest?.body?.notification?.CustID=SessionHolder.profile.customer?.subID
            // A null body makes body()!! throw, and onErrorReturn turns that into a Failure rather
            // than an error signal.
            return ApiClient.processService.allowNotification(data)
                .compose(mapNetworkErrors<Response<AllowNotificationResponse>>())
                .compose(mapResponseErrors())
                .toFlowable()
                .map<Result2> { Result2.Success(it.body()!!) }
                .onErrorReturn { Result2.Failure(it) }
                .startWith(Result2.Loading)

        }else{

            val data= AllowNotificationMerchantPostData()
            data.a2ARequest?.header?.srvID= "MerchantAllowNotification"
            data.a2ARequest?.body?.notification?.IsAllow=mode.toString()
            data.a2ARequest?.body?.notification?.Token=token
            // A merchant is identified by its operator ID instead of a customer sub ID, and a null
            // merchant leaves OPID null.
            data.a2ARequest?.body?.notification?.OPID=SessionHolder.profile.merchant?.oPID


            return ApiClient.processService.allowNotificationMerchant(data)
                .compose(mapNetworkErrors<Response<AllowNotificationResponse>>())
                .compose(mapResponseErrors())
                .toFlowable()
                .map<Result2> { Result2.Success(it.body()!!) }
                .onErrorReturn { Result2.Failure(it) }
                .startWith(Result2.Loading)

        }

    }

}
