/*
 * Sealed states for a contact-us call: Idle, Success holding its ContactUsResponse, or Failure
 * holding the Throwable.
 */
package app.network.result2

import app.contact.request.ContactUsResponse

class ResultWrapper {
    sealed class Result2 {
        object Idle : Result2()
        data class Success(val response: ContactUsResponse) : Result2()
        data class Failure(val throwable: Throwable): Result2()
    }
}
