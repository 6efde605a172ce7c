/*
 * Holds the version-check request that Gson writes: a2ARequest wraps the shared header, a body
 * carrying the version string, and a footer; the key spelling and case must match what the server
 * reads.
 */
package com.a2a.madfooatcom.login.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class VersionPostData(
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
            @SerializedName("Version")
            var version: String? = ""
        )

        /**
         * If left as a bare Any(), Gson writes the signature as an empty JSON object {}.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
