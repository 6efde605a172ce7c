/*
 * Gson model for a delete-beneficiary request: the root maps to a2ARequest, which groups a shared
 * Header, a body holding the imported Beneficiary and a step number kept as a string, and a footer
 * signature.
 */
package a2a.beneficiary.merchant

import app.model.header.Header
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import com.google.gson.annotations.SerializedName

data class DeleteBeneficiariesPostData(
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
        )

        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
