/*
 * Gson request carrying the customer profile for biometric registration: two flags, language,
 * mobile number and SubID. These sit under Body.CustProfile, next to the shared Header and a
 * Footer signature.
 */
package app.biometric.registration.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class RegistrationBiometricAuthenticationPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * LWPT defaults to null, unlike LWTD. Because Gson omits null properties by default,
             * LWPT is sent only once set, while the other fields go out with their defaults.
             */
            data class CustProfile(
                @SerializedName("LWTD")
                var lwtd: Boolean? = false,
                @SerializedName("LWPT")
                var lwpt: Boolean? = null,
                @SerializedName("Lang")
                var lang: String? = "",
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("SubID")
                var subID: String? = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
