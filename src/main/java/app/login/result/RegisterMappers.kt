/*
 * RxJava Function objects for the biometric registration calls: the request mappers wrap a
 * Retrofit reply's body in a Success result and the error mappers wrap a Throwable in a Failure,
 * one pair for customers and one for merchants.
 */
package app.login.result

import app.biometric.registration.model.MerchantResponse
import app.biometric.registration.model.RegistrationBiometricAuthenticationResponse
import io.reactivex.functions.Function
import retrofit2.Response

/** Turns a fingerprint registration reply into the customer's Success state. */
object CustomerRequestMapper : Function<Response<RegistrationBiometricAuthenticationResponse>, CustomerRegister.Result> {
    /**
     * Retrofit's body() is null for a reply without a successful code, and !! then throws a
     * NullPointerException; inside an RxJava map that reaches the stream as an error.
     */
    override fun apply(response: Response<RegistrationBiometricAuthenticationResponse>): CustomerRegister.Result =
        CustomerRegister.Result.Success(response.body()!!)
}

object CustomerErrorMapper : Function<Throwable, CustomerRegister.Result> {
    override fun apply(throwable: Throwable): CustomerRegister.Result = CustomerRegister.Result.Failure(throwable)
}

object MerchantRequestMapper : Function<Response<MerchantResponse>, MerchantRegister.Result> {
    override fun apply(response: Response<MerchantResponse>): MerchantRegister.Result =
        MerchantRegister.Result.Success(response.body()!!)
}

object MerchantErrorMapper : Function<Throwable, MerchantRegister.Result> {
    override fun apply(throwable: Throwable): MerchantRegister.Result = MerchantRegister.Result.Failure(throwable)
}

// The pattern update's reply and errors map as the fingerprint registration's do.
typealias CustomerResponseMapper = CustomerRequestMapper
typealias CustomerUpdateErrorMapper = CustomerErrorMapper
typealias MerchantResponseMapper = MerchantRequestMapper
typealias MerchantUpdateErrorMapper = MerchantErrorMapper
