package app.bill.payment

import app.model.header.Header
import e.g.c.w.b

data class MirefenBillServiceTypeLookupCustomerPostData(
    @b("A2ARequest")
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
        data class Body(
            @b("LookUpName")
            var lookUpName: String? = ""
        )

        /**
         * signature alone defaults to null rather than an empty string, so an unset value differs
         * from a blank one.
         */
        data class Footer(
            @b("Signature")
            var signature: String? = null
        )
    }
}
