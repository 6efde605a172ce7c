/*
 * Models an operation's state as Idle, as Success with its ExpiryAfterResponse, or as Failure with
 * the throwable.
 */
package app.result2

import a2a.person2person.model.ExpiryAfterResponse

class OperationResult {
    sealed class Result2 {
        object Idle : Result2()
        data class Success(val response: ExpiryAfterResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
