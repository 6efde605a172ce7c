/*
 * Declares Loading, Success and Failure states for a registration call that returns a
 * TermsResponse.
 */
package app.network.rx2

import app.api.validation.TermsResponse

class RegisterResponseTypes {
    sealed class RegisterResponseResult {
        data class Success(val response: TermsResponse) : RegisterResponseResult()
        data class Failure(val throwable: Throwable) : RegisterResponseResult()
        object Loading : RegisterResponseResult()
    }
}
