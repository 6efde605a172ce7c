/*
 * Builds the body Gson sends for a merchant forgot-password request: an A2ARequest wrapping an
 * email in CustProfile, a Header and a Footer signature.
 */
package app.createpassword.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ForgotPasswordMerchantPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * Keys are case-sensitive and mixed: "body" and "footer" are lowercase while "Header" is
     * capitalized.
     */
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            data class CustProfile(
                @SerializedName("Email")
                var email: String? = ""
            )
        }

        /**
         * The default Any() is serialized by Gson as an empty JSON object until a real signature
         * is assigned.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
