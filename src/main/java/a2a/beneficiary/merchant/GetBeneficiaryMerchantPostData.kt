/*
 * Builds the JSON request for fetching beneficiary merchants when serialized with Gson: a
 * top-level a2ARequest wraps a shared Header, a Body carrying the customer's EntityID, OPID and a
 * StepNumber, and a Footer signature. Every nested object is created by default, so callers can
 * set fields directly.
 */
package a2a.beneficiary.merchant

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Gson omits null fields by default, so a null a2ARequest drops the whole request object from the
 * output.
 */
data class GetBeneficiaryMerchantPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * These keys are lower-case, while the response uses capitalised keys.
     */
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        /**
         * The signature starts as null, so Gson leaves it out by default until a value is set.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )

        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("StepNumber")
            var stepNumber: String? = ""
        ) {
            data class CustProfile(
                @SerializedName("EntityID")
                var entityID: String? = "",
                @SerializedName("OPID")
                var oPID: String? = ""
            )
        }
    }
}
