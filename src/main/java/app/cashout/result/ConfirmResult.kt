/*
 * An Outcome is Empty, a Success with the CashOutATMMerchantResponse, or a Failure with its
 * Throwable.
 */
package app.cashout.result

import app.cashout.a2a.CashOutATMMerchantResponse

class ConfirmResult {
	sealed class Outcome {
		object Empty : Outcome()
		data class Success(val response: CashOutATMMerchantResponse) : Outcome()
		data class Failure(val throwable: Throwable) : Outcome()
	}
}
