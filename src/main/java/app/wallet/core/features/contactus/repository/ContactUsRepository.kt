package app.wallet.core.features.contactus.repository

import app.contact.request.ContactUsResponse

/** The contact page's states: loading, the ContactUs look-up's reply, or the error. */
class ContactUsRepository {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: ContactUsResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
