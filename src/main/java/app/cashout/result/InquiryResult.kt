/*
 * An Outcome is Empty, a Success carrying a CalculateFeesCashOutResponseData, or a Failure
 * carrying the raised Throwable.
 */
package app.cashout.result

import app.cashout.a2a.CalculateFeesCashOutResponseData

class InquiryResult {
	sealed class Outcome {
		object Empty : Outcome()
		data class Success(val response: CalculateFeesCashOutResponseData) : Outcome()
		data class Failure(val throwable: Throwable) : Outcome()
	}
}
