/*
 * Builds the Gson request body for the merchant variant of password creation. It mirrors the
 * customer request but adds a footer and identifies the merchant by an OPID key instead of a
 * mobile number.
 */
package app.createpassword.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CreatePasswordMerchantPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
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
            var data: CustProfile? = CustProfile()
        ) {
            /**
             * The property named subId is written to JSON under the "OPID" key.
             */
            data class CustProfile(
                @SerializedName("OPID")
                var subId: String? = "",
                @SerializedName("Password")
                var password: String? = ""
            )
        }

        /**
         * signature defaults to null. Gson omits null fields by default, so the footer serializes
         * as an empty object unless a signature is set.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
