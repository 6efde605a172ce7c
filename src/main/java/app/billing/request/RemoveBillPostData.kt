/*
 * Request model for removing a bill, serialized with Gson into the same Header, Body and Footer
 * layout under a2ARequest, with every field defaulting to an empty value.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class RemoveBillPostData(
    @SerializedName("a2ARequest")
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
        /**
         * CustID is an Int defaulting to 0, so it is written as a JSON number rather than a
         * string, unlike the other body fields.
         */
        data class Body(
            @SerializedName("BillerCode")
            var billerCode: String? = "",
            @SerializedName("BillingNo")
            var billingNo: String? = "",
            @SerializedName("CustID")
            var custID: Int? = 0,
            @SerializedName("RequestType")
            var requestType: String? = "",
            @SerializedName("ServiceType")
            var serviceType: String? = ""
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
