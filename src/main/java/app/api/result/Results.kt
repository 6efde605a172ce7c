package app.api.result

import app.signout.model.SignOutResponse

class Results {
    /**
     * Idle is the state before any sign-out request has produced a result.
     */
    sealed class SignOutResult {
        object Idle : SignOutResult()
        data class Success(val response: SignOutResponse) : SignOutResult()
        data class Failure(val throwable: Throwable) : SignOutResult()
    }
}
