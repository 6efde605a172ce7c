package app.network.mapping2

import app.createpassword.model.ForgotPasswordCustomerResponse

class ForgotPasswordResult {
    /**
     * States of a customer forgot-password call: Loading, Success or Failure.
     */
    sealed class Result2 {
        object Loading : Result2()
        data class Success(val response: ForgotPasswordCustomerResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
