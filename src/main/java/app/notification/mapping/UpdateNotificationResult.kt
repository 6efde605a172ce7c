/*
 * Models the outcome of marking a notification read as two parallel sealed states, one per session
 * kind, each going from Loading to a Success with its response or a Failure with the error.
 */
package app.notification.mapping

import com.a2a.madfooatcom.notifications.model.UpdateNotificationCustomerResponse
import com.a2a.madfooatcom.notifications.model.UpdateNotificationMerchantResponse

class UpdateNotificationResult {

    sealed class CustomerState {
        object Loading : CustomerState()
        data class Success(val response: UpdateNotificationCustomerResponse) : CustomerState()
        data class Failure(val throwable: Throwable) : CustomerState()
    }

    /**
     * Mirrors CustomerState but wraps the merchant response type, so each session kind is observed
     * through its own state type.
     */
    sealed class MerchantState {
        object Loading : MerchantState()
        data class Success(val response: UpdateNotificationMerchantResponse) : MerchantState()
        data class Failure(val throwable: Throwable) : MerchantState()
    }

}
