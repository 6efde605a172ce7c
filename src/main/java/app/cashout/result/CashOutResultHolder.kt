/*
 * An Outcome is Empty, a Success with a CalcFeesCashoutMerchantResponse, or a Failure holding the
 * caught Throwable.
 */
package app.cashout.result

import app.cashout.a2a.CalcFeesCashoutMerchantResponse

class CashOutResultHolder {
	sealed class Outcome {
		object Empty : Outcome()
		data class Success(val response: CalcFeesCashoutMerchantResponse) : Outcome()
		data class Failure(val throwable: Throwable) : Outcome()
	}
}
