/*
 * Gson request for the bill-category list. It sends only RequestType in the body, plus the shared
 * Header and a Footer signature.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CategoryPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * RequestType defaults to an empty string, so it is sent as "" unless the caller sets it.
         */
        data class Body(
            @SerializedName("RequestType")
            var requestType: String? = ""
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
