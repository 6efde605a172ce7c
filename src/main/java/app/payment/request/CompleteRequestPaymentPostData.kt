/*
 * Gson-mapped request that carries a one-time password and a mobile number inside an a2ARequest
 * envelope, along with a shared header and a footer signature. The JSON keys come from each
 * @SerializedName, not from the property names, so their casing differs between levels.
 */
package app.payment.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CompleteRequestPaymentPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        /**
         * Each property defaults to a new empty instance or an empty string, so
         * CompleteRequestPaymentPostData() already holds the whole nested tree and a caller only
         * fills in the leaves.
         */
        data class Body(
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            data class Authenticate(
                @SerializedName("OTP")
                var oTP: String? = ""
            )

            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
