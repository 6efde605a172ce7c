/*
 * Models a JSON request that carries one beneficiary record and a step number. Gson writes it
 * through the lowercase keys a2ARequest, body, footer and header. A caller builds it with
 * no-argument constructors, which give every section a non-null default, fills the fields it
 * needs, then serializes the outer object.
 */
package a2a.beneficiary.merchant

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class AddBeneficiaryMerchantPostData(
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
            @SerializedName("Beneficiary")
            var beneficiary: Beneficiary? = Beneficiary(),
            @SerializedName("StepNumber")
            var stepNumber: String? = ""
        ) {
            /**
             * The strings default to "" and trusted to false, so unset fields are still written as
             * empty strings or false rather than left out.
             */
            data class Beneficiary(
                @SerializedName("ADesc")
                var aDesc: String? = "",
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("EDesc")
                var eDesc: String? = "",
                @SerializedName("EntityId")
                var entityId: String? = "",
                @SerializedName("Image")
                var image: String? = "",
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("OPID")
                var oPID: String? = "",
                @SerializedName("Trusted")
                var trusted: Boolean? = false
            )
        }

        /**
         * signature defaults to null, which Gson's default settings leave out of the JSON, unlike
         * the empty-string defaults elsewhere in the request.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
