package app.person.state

import app.business.post.Person2BusinessResponse

/**
 * The outcome of a transfer to a business: Empty while the request is in flight, then Success
 * with the reply or Failure with the error.
 */
class PersonBusinessState {
    sealed class BusinessResult {
        object Empty : BusinessResult()
        data class Success(val response: Person2BusinessResponse) : BusinessResult()
        data class Failure(val throwable: Throwable) : BusinessResult()
    }
}
