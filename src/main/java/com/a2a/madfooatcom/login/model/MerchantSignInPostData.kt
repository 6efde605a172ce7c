/*
 * Builds the JSON payload of a merchant sign-in request for Gson as an a2ARequest wrapping a
 * header, a body holding the customer profile, and a footer with a signature. Each level defaults
 * to a fresh instance, so a no-argument construction gives a full tree whose leaves can be set
 * directly.
 */
package com.a2a.madfooatcom.login.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class MerchantSignInPostData(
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
             * Credential fields default to empty strings, not null. The username property is
             * written under the JSON key exactly as its annotation spells it.
             */
            data class CustProfile(
                @SerializedName("IsMerchant")
                var isMerchant: String? = "",
                @SerializedName("Password")
                var password: String? = "",
                @SerializedName("Usernmae")
                var username: String? = ""
            )
        }

        /**
         * Unlike the profile strings, the signature defaults to null.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
