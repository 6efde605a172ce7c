package app.billing.request

import app.model.header.Header

data class EditBillMerchantPostData(
    @e.g.c.w.b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * Header is the shared app.model.header.Header, not a nested type like Body and Footer, so
     * changes to it reach every user of that class.
     */
    data class A2ARequest(
        @e.g.c.w.b("Body")
        var body: Body? = Body(),
        @e.g.c.w.b("Footer")
        var footer: Footer? = Footer(),
        @e.g.c.w.b("Header")
        var header: Header? = Header()
    ) {
        /**
         * Every field is a String defaulting to "" except OPID, an Int defaulting to 0, so a fresh
         * Body carries empty values rather than nulls.
         */
        data class Body(
            @e.g.c.w.b("AccStatus")
            var accStatus: String? = "",
            @e.g.c.w.b("Address")
            var address: String? = "",
            @e.g.c.w.b("BillNo")
            var billNo: String? = "",
            @e.g.c.w.b("BillerCode")
            var billerCode: String? = "",
            @e.g.c.w.b("BillingNo")
            var billingNo: String? = "",
            @e.g.c.w.b("OPID")
            var opId: Int? = 0,
            @e.g.c.w.b("eMail")
            var eMail: String? = "",
            @e.g.c.w.b("ID")
            var iD: String? = "",
            @e.g.c.w.b("IdType")
            var idType: String? = "",
            @e.g.c.w.b("Name")
            var name: String? = "",
            @e.g.c.w.b("Nation")
            var nation: String? = "",
            @e.g.c.w.b("NickName")
            var nickName: String? = "",
            @e.g.c.w.b("Phone")
            var phone: String? = "",
            @e.g.c.w.b("RequestType")
            var requestType: String? = "",
            @e.g.c.w.b("ServiceType")
            var serviceType: String? = ""
        )

        data class Footer(
            @e.g.c.w.b("Signature")
            var signature: String? = ""
        )
    }
}
