package app.language.state

import app.a2a.language.sms.GetCustomerLanguageSmsResponse
import app.a2a.language.sms.UpdateLanguageSmsResponse

class LanguageStates {
    /**
     * Every state posted by LanguageViewModel is one of these, and a request always posts Loading
     * before its result or Failure.
     */
    sealed class LanguageState {
        object Loading : LanguageState()
        data class Failure(val throwable: Throwable) : LanguageState()
        data class SuccessGetLanguage(val response: GetCustomerLanguageSmsResponse) : LanguageState()
        data class SuccessUpdateLanguage(val response: UpdateLanguageSmsResponse) : LanguageState()
    }
}
