/*
 * Models the stages of a dashboard request: Loading, Success with the DashboardResponse, Failure
 * with the error, or Idle.
 */
package app.dashboard.rx

import com.a2a.madfooatcom.dashboard.model.DashboardResponse

class DashboardState {
    sealed class DashboardResult {
        object Loading : DashboardResult()
        data class Success(val response: DashboardResponse) : DashboardResult()
        data class Failure(val throwable: Throwable) : DashboardResult()
        class Idle : DashboardResult()
    }
}
