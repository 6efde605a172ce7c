package app.billing.request

import app.model.header.Header
import e.g.c.w.b

data class RemoveBillPostData(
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
         * CustID is an Int defaulting to 0, unlike the String CustID in BulkInquiryPostData's
         * profile. An unset ID stays 0 rather than empty.
         */
        data class Body(
            @b("BillerCode")
            var billerCode: String? = "",
            @b("BillingNo")
            var billingNo: String? = "",
            @b("CustID")
            var custID: Int? = 0,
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
