/*
 * Gson writes the customer forgot-PIN request with mixed-case keys: A2ARequest and Header
 * capitalized, body and footer lower-case, as the SerializedName values decide.
 */
package app.forgotpin.merchant.response

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ForgotPinCustomerPostData(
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
        /**
         * The property data is written under the key CustProfile.
         */
        data class Body(
            @SerializedName("CustProfile")
            var data: CustProfile? = CustProfile()
        ) {
            data class CustProfile(
                @SerializedName("Email")
                var email: String? = "",
                @SerializedName("SubID")
                var subId: String? = ""
            )
        }

        /**
         * Left at Any(), the signature goes out as an empty JSON object.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
