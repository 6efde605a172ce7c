/*
 * Minimal Gson view of the biometric-registration reply. It reads only ErrorCode and EDesc from
 * A2AResponse.Header.Result, as code and message, and drops everything else.
 */
package app.biometric.registration.model

import com.google.gson.annotations.SerializedName

data class RegistrationBiometricAuthenticationResponse(
    @SerializedName("A2AResponse")
    var body: Body? = Body()
) {
    data class Body(
        @SerializedName("Header")
        var status: Status? = Status()
    ) {
        data class Status(
            @SerializedName("Result")
            var result: Result? = Result()
        ) {
            data class Result(
                @SerializedName("ErrorCode")
                var code: Int? = 0,
                @SerializedName("EDesc")
                var message: String? = ""
            )
        }
    }
}
