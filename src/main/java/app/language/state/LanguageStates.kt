/*
 * The states an SMS-language call can report: Loading before a reply, Failure with the error, or a
 * success wrapping the get or update response.
 */
package app.language.state

import app.a2a.language.sms.GetCustomerLanguageSmsResponse
import app.a2a.language.sms.UpdateLanguageSmsResponse

class SmsLanguageRepository {
    sealed class Result {
        object Loading : Result()
        data class Failure(val throwable: Throwable) : Result()
        data class GetLanguageSuccess(val response: GetCustomerLanguageSmsResponse) : Result()
        data class UpdateLanguageSuccess(val response: UpdateLanguageSmsResponse) : Result()
    }
}
