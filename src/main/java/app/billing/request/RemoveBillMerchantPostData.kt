/*
 * Request model for removing a biller's bill, serialized with Gson under the key a2ARequest with
 * nested Header, Body and Footer; all fields default to empty values so an instance can be built
 * empty and populated before sending.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class RemoveBillMerchantPostData(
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
         * All body values are strings, including BillingNo, and the JSON key OPID maps to the opId
         * property.
         */
        data class Body(
            @SerializedName("BillerCode")
            var billerCode: String? = "",
            @SerializedName("BillingNo")
            var billingNo: String? = "",
            @SerializedName("OPID")
            var opId: String? = "",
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
