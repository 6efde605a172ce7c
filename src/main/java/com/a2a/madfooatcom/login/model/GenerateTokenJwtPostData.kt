/*
 * Models the JSON request for a token-generation call as A2ARequest, holding body, footer and
 * header objects whose Gson names set the wire keys. Every field has a default, so a no-argument
 * constructor gives a complete request.
 */
package com.a2a.madfooatcom.login.model

import com.a2a.madfooatcom.application.MyApp
import com.google.gson.annotations.SerializedName

data class GenerateTokenJwtPostData(
    @SerializedName("A2ARequest")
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
         * Body has no fields, so Gson writes it as an empty object.
         */
        class Body

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )

        data class Header(
            @SerializedName("channel")
            var channel: String? = "Mo",
            @SerializedName("DeviceID")
            var deviceID: String? = MyApp.androidId,
            @SerializedName("Password")
            var password: String? = "mIPKye4+rhU=",
            @SerializedName("srvID")
            var srvID: String? = "",
            @SerializedName("UserID")
            var userID: String? = "A2A"
        )
    }
}
