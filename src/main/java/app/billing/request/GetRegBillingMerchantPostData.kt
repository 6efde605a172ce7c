/*
 * Models a JSON request envelope whose body carries an OPID and a request type, alongside a footer
 * signature and a shared header type.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class GetRegBillingMerchantPostData(
    @SerializedName("a2ARequest")
    val a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * These keys are capitalised, unlike the lower-case body and header keys of the fee request
     * envelope.
     */
    data class A2ARequest(
        @SerializedName("Body")
        val body: Body? = Body(),
        @SerializedName("Footer")
        val footer: Footer? = Footer(),
        @SerializedName("Header")
        val header: Header? = Header()
    ) {
        /**
         * Both fields are mutable and default to empty strings, so callers set them after building
         * the default tree.
         */
        data class Body(
            @SerializedName("OPID")
            var opId: String? = "",
            @SerializedName("RequestType")
            var requestType: String? = ""
        )

        /**
         * The signature is read-only, so it can only be supplied through the constructor or copy.
         */
        data class Footer(
            @SerializedName("Signature")
            val signature: String? = ""
        )
    }
}
