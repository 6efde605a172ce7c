package app.billing.request

import app.model.header.Header
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import e.g.c.w.b

data class BulkInquiryPostData(
    @b("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @b("Body")var body: Body? = Body(),
        @b("Footer")var footer: Footer? = Footer(),
        @b("Header")var header: Header? = Header()
    ) {
        /**
         * Billings reuses the bill type from GetRegBillingResponse, so bills taken from that
         * response can be placed here without conversion. It defaults to an empty list.
         */
        data class Body(
            @b("Billings")
            var billings: List<GetRegBillingResponse.A2AResponse.Body.Bill>? = listOf(),
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @b("RequestType")
            var requestType: String? = ""
        ) {
            /**
             * Address defaults to "0" while every other field defaults to an empty string, so an
             * unfilled profile still holds a non-empty address.
             */
            data class CustProfile(
                @b("Address")
                var address: String? = "0",
                @b("CustID")
                var custID: String? = "",
                @b("CustInfoFlag")
                var custInfoFlag: String? = "",
                @b("DateFlag")
                var dateFlag: String? = "",
                @b("eMail")
                var eMail: String? = "",
                @b("ID")
                var iD: String? = "",
                @b("IdType")
                var idType: String? = "",
                @b("Name")
                var name: String? = "",
                @b("Nation")
                var nation: String? = "",
                @b("Phone")
                var phone: String? = ""
            )
        }

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )
    }
}
