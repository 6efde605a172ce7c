package a2a.beneficiary.merchant

import app.model.header.Header
import e.g.c.w.b

/**
 * The outer request keys are lowercase, but Body's inner keys are capitalized. Keep each string
 * exactly as written.
 */
data class GetBeneficiaryMerchantPostData(
    @b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @b("body")
        var body: Body? = Body(),
        @b("footer")
        var footer: Footer? = Footer(),
        @b("header")
        var header: Header? = Header()
    ) {
        /**
         * Signature defaults to null here, unlike the empty string in the response footers.
         */
        data class Footer(
            @b("signature")
            var signature: String? = null
        )

        data class Body(
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @b("StepNumber")
            var stepNumber: String? = ""
        ) {
            data class CustProfile(
                @b("EntityID")
                var entityID: String? = "",
                @b("OPID")
                var oPID: String? = ""
            )
        }
    }
}
