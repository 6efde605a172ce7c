/*
 * An Outcome is Empty, a Success carrying the parsed CashOutAgentResponseData, or a Failure
 * carrying the Throwable.
 */
package app.cashout.result

import app.cashout.a2a.CashOutAgentResponseData

class CashOutResult {
	sealed class Outcome {
		object Empty : Outcome()
		data class Success(val response: CashOutAgentResponseData) : Outcome()
		data class Failure(val throwable: Throwable) : Outcome()
	}
}
