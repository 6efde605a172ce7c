/*
 * Describes the JSON request for biometric registration as an A2ARequest holding Body, Footer and
 * Header, with Gson field names set by SerializedName. Each nested object defaults to a new
 * instance, so callers can assign deep fields without creating the parents first.
 */
package app.biometric.registration.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class RegistrationBiometricAuthenticationMerchantPostData(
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
             * Both flags default to false and the strings to empty, so unset values are still
             * written out, since Gson leaves out null fields by default.
             */
            data class CustProfile(
                @SerializedName("LWTD")
                var lWTD: Boolean? = false,
                @SerializedName("LWPT")
                var lWPT: Boolean? = false,
                @SerializedName("Lang")
                var lang: String? = "",
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("OPID")
                var oPID: String? = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
