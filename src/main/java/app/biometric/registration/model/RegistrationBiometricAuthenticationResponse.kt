package app.biometric.registration.model

import com.google.gson.annotations.SerializedName

data class RegistrationBiometricAuthenticationResponse(
    @SerializedName("Body")
    var body: Body? = Body()
) {
    data class Body(
        @SerializedName("Status")
        var status: Status? = Status()
    ) {
        data class Status(
            @SerializedName("Result")
            var result: Result? = Result()
        ) {
            data class Result(
                @SerializedName("Code")
                var code: Int? = 0,
                @SerializedName("Message")
                var message: String? = ""
            )
        }
    }
}
