package app.billing.request

import app.model.header.Header
import e.g.c.w.b

/**
 * Each section defaults to a fresh instance, so a newly built request has no null section until
 * one is set to null.
 */
data class RemoveBillMerchantPostData(
    @b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @b("Body")
        var body: Body? = Body(),
        @b("Footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        /**
         * Carries OPID where RemoveBillPostData carries a customer ID.
         */
        data class Body(
            @b("BillerCode")
            var billerCode: String? = "",
            @b("BillingNo")
            var billingNo: String? = "",
            @b("OPID")
            var opId: String? = "",
            @b("RequestType")
            var requestType: String? = "",
            @b("ServiceType")
            var serviceType: String? = ""
        )

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )
    }
}
