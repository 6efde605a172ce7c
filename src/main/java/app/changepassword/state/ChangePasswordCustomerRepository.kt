/*
 * Holds only a sealed set of customer password-change states: Loading, shared as one instance,
 * then Success carrying the parsed response or Failure carrying the error.
 */
package app.changepassword.state

import app.changepassword.model.ChangePasswordCustomerResponse

class ChangePasswordCustomerRepository {
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    sealed class ChangePasswordCustomerState {
        class Loading : ChangePasswordCustomerState() {
            companion object {
                val instance = Loading()
            }
        }

        data class Success(val response: ChangePasswordCustomerResponse) : ChangePasswordCustomerState()
        data class Failure(val throwable: Throwable) : ChangePasswordCustomerState()
    }
}
