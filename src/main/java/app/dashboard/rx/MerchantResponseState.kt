/*
 * Models the stages of a merchant request: Loading, Success with the DashboardMerchantResponse,
 * Failure with the error, or Idle.
 */
package app.dashboard.rx

import com.a2a.madfooatcom.dashboard.model.DashboardMerchantResponse

class MerchantResponseState {
    sealed class MerchantResult {
        object Loading : MerchantResult()
        data class Success(val response: DashboardMerchantResponse) : MerchantResult()
        data class Failure(val throwable: Throwable) : MerchantResult()
        class Idle : MerchantResult()
    }
}
