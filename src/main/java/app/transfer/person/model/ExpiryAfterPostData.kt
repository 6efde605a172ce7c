/*
 * Request envelope whose body sends only LookUpName, "" until set. Its footer signature defaults
 * to null, which Gson's default settings omit.
 */
package app.transfer.person.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ExpiryAfterPostData(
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
            @SerializedName("LookUpName")
            var lookUpName: String? = ""
        )

        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
