/*
 * Gson model for an edit-beneficiary request, shaped like the delete request (a2ARequest with
 * header, body and footer) but with its own nested Beneficiary listing each field as a string plus
 * a trusted flag.
 */
package a2a.beneficiary.merchant

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class EditBeneficiaryMerchantPostData(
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
            data class Beneficiary(
                @SerializedName("ADesc")
                var aDesc: String? = "",
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("EDesc")
                var eDesc: String? = "",
                @SerializedName("EntityId")
                var entityId: String? = "",
                @SerializedName("ID")
                var iD: String? = "",
                @SerializedName("Image")
                var image: String? = "",
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("OPID")
                var oPID: String? = "",
                @SerializedName("Trusted")
                var trusted: Boolean = false
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
