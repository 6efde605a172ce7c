/*
 * Holds only the merchant counterpart of those states: a shared Loading instance, then Success
 * with a ChangePasswordMerchantResponse or Failure with the error.
 */
package app.changepassword.state

import app.changepassword.model.ChangePasswordMerchantResponse

class PasswordChangeResult {
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    sealed class PasswordChangeStatus {
        class Loading : PasswordChangeStatus() {
            companion object {
                val instance = Loading()
            }
        }

        data class Success(val response: ChangePasswordMerchantResponse) : PasswordChangeStatus()
        data class Failure(val throwable: Throwable) : PasswordChangeStatus()
    }
}
