/*
 * An Outcome is Empty, a Success with the CashOutAgentMerchantResponse, or a Failure holding its
 * Throwable.
 */
package app.cashout.result

import app.cashout.a2a.CashOutAgentMerchantResponse

class ReversalResult {
	sealed class Outcome {
		object Empty : Outcome()
		data class Success(val response: CashOutAgentMerchantResponse) : Outcome()
		data class Failure(val throwable: Throwable) : Outcome()
	}
}
