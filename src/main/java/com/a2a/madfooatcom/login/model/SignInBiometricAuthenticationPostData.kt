/*
 * Models the JSON request for biometric sign-in as nested Gson data classes, with a2ARequest
 * wrapping body, footer and header. Each nested property defaults to a fresh instance, so a
 * default-built object already holds the whole tree and callers only set the profile fields.
 */
package com.a2a.madfooatcom.login.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class SignInBiometricAuthenticationPostData(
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
            data class CustProfile(
                @SerializedName("IsMerchant")
                var isMerchant: String? = null,
                @SerializedName("LWPT")
                var lWPT: Boolean? = false,
                @SerializedName("LWTD")
                var lWTD: Boolean? = false
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
