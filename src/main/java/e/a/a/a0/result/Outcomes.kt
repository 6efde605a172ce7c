/*
 * Holds three result types, each tied to one response type: Idle, Success wrapping the response,
 * or Failure wrapping the thrown error.
 */
package e.a.a.a0.result

import app.agent.request.GetAgentListResponse
import app.agent.request.GetAtmListResponse
import app.agent.request.GetMerchantListResponse

class Outcomes {
    sealed class AgentResult {
        /**
         * Idle is a single shared object. Success and Failure are data classes, so they compare by
         * their wrapped value.
         */
        object Idle : AgentResult()
        data class Success(val response: GetAgentListResponse) : AgentResult()
        data class Failure(val throwable: Throwable) : AgentResult()
    }

    sealed class AtmResult {
        object Idle : AtmResult()
        data class Success(val response: GetAtmListResponse) : AtmResult()
        data class Failure(val throwable: Throwable) : AtmResult()
    }

    sealed class BranchResult {
        object Idle : BranchResult()
        data class Success(val response: GetMerchantListResponse) : BranchResult()
        data class Failure(val throwable: Throwable) : BranchResult()
    }
}
