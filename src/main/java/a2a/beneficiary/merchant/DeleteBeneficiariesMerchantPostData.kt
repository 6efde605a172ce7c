/*
 * Models a JSON request that names one beneficiary by its ID, with a step number. These sit in the
 * a2ARequest wrapper of body, footer and header, which Gson writes under lowercase keys.
 */
package a2a.beneficiary.merchant

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class DeleteBeneficiariesMerchantPostData(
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
             * iD defaults to "", so a request built without setting it still sends an ID key, with
             * an empty value.
             */
            data class Beneficiary(
                @SerializedName("ID")
                var iD: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
