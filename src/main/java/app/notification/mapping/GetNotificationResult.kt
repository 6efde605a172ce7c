/*
 * Models a notification fetch as Loading, Success holding the response, or Failure holding the
 * thrown error.
 */
package app.notification.mapping

import com.a2a.madfooatcom.notifications.model.GetNotificationResponse

class GetNotificationResult {

    sealed class State {
        object Loading : State()
        data class Success(val response: GetNotificationResponse) : State()
        data class Failure(val throwable: Throwable) : State()
    }

}
