/*
 * Models the outcomes of two separate calls as sealed types, so a when over either one covers
 * every case without an else branch.
 */
package app.account.state

import app.account.dto.CustomerAccountResponse
import a2a.custprofile.messages.AliasesResponseData

class AccountResults {
    sealed class AccountResult {
        /**
         * Empty and Idle stand for the state before any reply arrives.
         */
        object Empty : AccountResult()
        data class Success(val response: CustomerAccountResponse) : AccountResult()
        data class Failure (val throwable: Throwable) : AccountResult()
    }

    sealed class OtherResult {
        object Idle: OtherResult()
        data class Success(val response: AliasesResponseData) : OtherResult()
        data class Failure(val throwable: Throwable) : OtherResult()
    }
}
