package app.billing.request

import app.model.header.Header
import e.g.c.w.b

/**
 * Every nested part defaults to a fresh instance, so a no-argument construction yields a full tree
 * whose leaves are empty strings, 0.0 or 0, not null. Data-class copy is shallow, so copies share
 * these mutable nested objects.
 */
data class PrepaidPayMerchantPostData(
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
        data class Body(
            @b("Bill")
            var bill: Bill? = Bill(),
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @b("Transaction")
            var transaction: Transaction? = Transaction(),
            @b("Authenticate")
            var authenticate: Authenticate? = Authenticate()
        ) {

            /**
             * Unlike the other parts, these fields default to null and stay unset until assigned.
             */
            data class Authenticate(
                @b("PIN")
                var pIN: String? = null,
                @b("LWTD")
                var lWTD: Boolean? = null,
                @b("LWPT")
                var lWPT: Boolean? = null
            )

            /**
             * An unfilled bill still carries every field, as "" or 0.0.
             */
            data class Bill(
                @b("Address")
                var address: String? = "",
                @b("BillNo")
                var billNo: String? = "",
                @b("BillerCode")
                var billerCode: String? = "",
                @b("BillingNo")
                var billingNo: String? = "",
                @b("BillingNumber")
                var billingNumber: String? = "",
                @b("OPID")
                var opId: String? = "",
                @b("CustInfoFlag")
                var custInfoFlag: String? = "",
                @b("DateFlag")
                var dateFlag: String? = "",
                @b("Denomination")
                var denomination: String? = "",
                @b("DueAmount")
                var dueAmount: Double? = 0.0,
                @b("eMail")
                var eMail: String? = "",
                @b("EndDate")
                var endDate: String? = "",
                @b("FeesAmount")
                var feesAmount: Double? = 0.0,
                @b("ID")
                var iD: String? = "",
                @b("IdType")
                var idType: String? = "",
                @b("IncPayments")
                var incPayments: String? = "",
                @b("InqRefNo")
                var inqRefNo: String? = "",
                @b("MobileNo")
                var mobileNo: String? = "",
                @b("Name")
                var name: String? = "",
                @b("Nation")
                var nation: String? = "",
                @b("PaidAmount")
                var paidAmount: Double? = 0.0,
                @b("Phone")
                var phone: String? = "",
                @b("PrePaid")
                var prePaid: String? = "",
                @b("ServiceType")
                var serviceType: String? = "",
                @b("StartDate")
                var startDate: String? = "",
                @b("ValidationCode")
                var validationCode: String? = "",
                @b("ContactNumber")
                var contactNumber: String? = ""
            )

            /**
             * This opId is an Int defaulting to 0, while Bill.opId is a String, so the two need
             * conversion to match.
             */
            data class CustProfile(
                @b("OPID")
                var opId: Int? = 0
            )


            /**
             * amount is text but feesAmount is a Double, so amount keeps whatever formatting the
             * caller gives it.
             */
            data class Transaction(
                @b("Amount")
                var amount: String? = "",
                @b("FeesAmount")
                var feesAmount: Double? = 0.0
            )
        }

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )
    }
}
