/*
 * Models a cash-in request's states: Loading, then Success carrying the response or Failure
 * carrying the throwable.
 */
package app.cashin.result

import a2a.cashinatm.data.CashInAtmResponse

class CashInResult {

    sealed class Outcome {
        object Loading : Outcome()
        data class Success(val response: CashInAtmResponse) : Outcome()
        data class Failure(val throwable: Throwable) : Outcome()
    }


}
