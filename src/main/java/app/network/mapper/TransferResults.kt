package app.network.mapper

import app.forgotpin.merchant.response.ForgotPinCustomerResponse

class TransferResults {
    /**
     * Sealed, so exhaustive when needs no else; Idle is one instance.
     */
    sealed class Result2
    {
        object Idle : Result2()

        data class Success(val customerResponse: ForgotPinCustomerResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
    }
}
