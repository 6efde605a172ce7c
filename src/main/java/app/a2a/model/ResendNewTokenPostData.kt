/*
 * Gson request body for the resend-token call, nested as A2ARequest holding body, footer and
 * Header. Every level defaults to an empty instance, so a caller only fills the customer mobile
 * number or email before sending.
 */
package app.a2a.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ResendNewTokenPostData(
    @SerializedName("A2ARequest")
    var a2aRequest: A2ARequest = A2ARequest()
){
    /**
     * The JSON key casing is mixed by the annotations: lowercase body and footer, but capitalized
     * Header.
     */
    data class A2ARequest(
        @SerializedName("body")
        var body: Body = Body(),
        @SerializedName("footer")
        var footer: Footer = Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile = CustProfile()
        ) {
            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber: String? = null,
                @SerializedName("Email")
                var email: String? = null
            )
        }
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
