/*
 * Models the customer lookup request with the same body, footer and header shape as the payment
 * request, but with capitalized keys such as A2ARequest and Body.
 */
package app.bill.payment

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class MirefenBillServiceTypeLookupCustomerPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("LookUpName")
            var lookUpName: String? = "",
            @SerializedName("LookUpType")
            var lookupType: String? = null
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = null
        )
    }
}
