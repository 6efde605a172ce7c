/*
 * Sealed transfer states: Loading, Success holding an UpdateResponse, or Failure holding the
 * Throwable.
 */
package app.network.rx

import a2a.custprofile.messages.UpdateResponse

class TransferResults {
    sealed class Result {
        data class Success(val response: UpdateResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
        object Loading : Result()
    }
}
