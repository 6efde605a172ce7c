/*
 * Holds a sign-out call's state: idle, success with its response, or failure with its throwable.
 */
package app.api.result

import app.signout.model.SignOutResponse

class Results {
    sealed class Result2 {
        object Idle : Result2()
        data class Success(val response: SignOutResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
