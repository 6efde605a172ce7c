/*
 * Models the JSON request for PIN sign-in with the same a2ARequest body, footer and header nesting
 * as the biometric model. Defaults build every nested object, so callers set the mobile number,
 * PIN and merchant flag on the prebuilt profile.
 */
package com.a2a.madfooatcom.login.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class SignInPostData(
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
             * String fields start empty instead of null, so each key holds a value even if never
             * set.
             */
            data class CustProfile(
                @SerializedName("IsMerchant")
                var isMerchant: String? = "",
                @SerializedName("MobNumber")
                var mobNumber: String? = "",
                @SerializedName("PIN")
                var pIN: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
