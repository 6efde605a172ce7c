/*
 * Request envelope for a donations call, which Gson serializes as an a2ARequest object holding a
 * header, an empty body and a footer signature.
 */
package app.donations.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class DonationsPostData(
    @field:SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @field:SerializedName("body")
        var body: Body? = Body(),
        @field:SerializedName("footer")
        var footer: Footer? = Footer(),
        @field:SerializedName("header")
        var header: Header? = Header()
    ) {
        /**
         * Body has no fields, so Gson writes it as an empty JSON object.
         */
        class Body

        data class Footer(
            @field:SerializedName("signature")
            var signature: Any? = null
        )
    }
}
