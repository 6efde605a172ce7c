/*
 * Reads only A2AResponse.Body.Beneficiary into a list of BeneficiaryList entries; any Header,
 * Footer or ErrorMsg in the reply is skipped, and a missing list stays empty.
 */
package app.beneficiary.dto

import com.a2a.madfooatcom.transfers.toperson.model.BeneficiaryList
import com.google.gson.annotations.SerializedName

data class BeneficiaryListResponse(
    @SerializedName("A2AResponse")
    var data: Payload? = Payload()
) {
    data class Payload(
        @SerializedName("Body")
        var body: Body? = Body()
    ) {
        data class Body(
            @SerializedName("Beneficiary")
            var beneficiaries: List<BeneficiaryList>? = emptyList()
        )
    }
}
