/*
 * Customer second-factor call states: Loading first, then Success holding the parsed response or
 * Failure holding the error.
 */
package login.transform

import auth.secondfactor.SecondFactorAuthenticationCustomerResponse

class AuthResults {
    sealed class AuthState {
        object Loading : AuthState()
        data class Success(val response: SecondFactorAuthenticationCustomerResponse) : AuthState()
        data class Failure(val throwable: Throwable) : AuthState()
    }
}
