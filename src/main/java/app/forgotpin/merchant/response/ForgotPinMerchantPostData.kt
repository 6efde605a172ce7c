/*
 * Models the JSON request sent through Gson: an A2ARequest wrapper holding a body with a
 * CustProfile email, a footer signature and a Header. Key casing is mixed here, with "body" and
 * "footer" lowercase but "Header" capitalised, and each name must match what the receiver expects
 * exactly.
 */
package app.forgotpin.merchant.response

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ForgotPinMerchantPostData(
    @SerializedName("A2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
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
            var data: CustProfile? = CustProfile()
        ) {
            data class CustProfile(
                @SerializedName("Email")
                var email: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
