/*
 * An Outcome is Empty, a Success with the CashOutAtmResponseData, or a Failure wrapping its
 * Throwable.
 */
package app.cashout.result

import app.cashout.a2a.CashOutAtmResponseData

class PaymentResult {
	sealed class Outcome {
		object Empty : Outcome()
		data class Success(val response: CashOutAtmResponseData) : Outcome()
		data class Failure(val throwable: Throwable) : Outcome()
	}
}
