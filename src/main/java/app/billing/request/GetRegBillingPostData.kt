/*
 * Models a request payload that Gson serializes under the JSON keys in @SerializedName, nesting
 * Body, Footer and the shared Header inside a2ARequest.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class GetRegBillingPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body = Body(),
        @SerializedName("Footer")
        var footer: Footer = Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ) {
        data class Body(
            @SerializedName("CustID")
            var custID: Int? = 0,
            @SerializedName("RequestType")
            var requestType: String? = ""
        )
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
