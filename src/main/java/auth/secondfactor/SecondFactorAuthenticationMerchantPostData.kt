/*
 * Gson request body of the same shape as the customer one, but its profile carries OPID in place
 * of SubID.
 */
package auth.secondfactor

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class SecondFactorAuthenticationMerchantPostData(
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
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * The flags default to false and OPID to empty text; keys inside body are capitalised,
             * while the outer keys are lower-case.
             */
            data class CustProfile(
                @SerializedName("BiometricAuthentic")
                var biometricAuthentic: Boolean? = false,
                @SerializedName("OPID")
                var oPID: String? = "",
                @SerializedName("PINAuthentic")
                var pINAuthentic: Boolean? = false
            )
        }

        /**
         * Gson omits a null signature by default.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
