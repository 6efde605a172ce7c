/*
 * Declares three sealed outcome types, for a version check, token generation and sign-in, each
 * with a singleton loading state, a success holding its response model and a failure holding the
 * throwable.
 */
package app.login.mapper

import com.a2a.madfooatcom.login.model.GenerateTokenJwtResponse
import com.a2a.madfooatcom.login.model.SignInResponse
import com.a2a.madfooatcom.login.model.VersionResponse

class AuthResults {

    /**
     * Being sealed, a when over loading, success and failure can be exhaustive without an else
     * branch.
     */
    sealed class VersionResult {
        object VersionLoading : VersionResult()
        data class VersionSuccess(val response: VersionResponse) : VersionResult()
        data class VersionFailure(val throwable: Throwable) : VersionResult()
    }

    sealed class TokenResult {
        object TokenLoading : TokenResult()
        data class TokenSuccess(val response: GenerateTokenJwtResponse) : TokenResult()
        data class TokenFailure(val throwable: Throwable) : TokenResult()
    }

    sealed class SignInResult {
        object SignInLoading : SignInResult()
        data class SignInSuccess(val response: SignInResponse) : SignInResult()
        data class SignInFailure(val throwable: Throwable) : SignInResult()
    }

}
