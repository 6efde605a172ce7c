package app.billing.request

import app.model.header.Header
import e.g.c.w.b

/**
 * Every nested object defaults to a fresh instance, so a newly built request already has non-null
 * Body, Footer and Header, and an empty bills list.
 */
data class BulkPayListPostData(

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
            @b("Bills")
            var bills: List<Bill>? = emptyList(),

            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile(),

            @b("RequestType")
            var requestType: String? = "",

            @b("Transaction")
            var transaction: Transaction? = Transaction(),

            @b("Authenticate")
            var authenticate: Authenticate? = Authenticate()
        ) {
            /**
             * Amounts default to 0.0 and flags to false, so an unfilled Bill cannot be told apart
             * from one explicitly set to zero.
             */
            data class Bill(
                @b("BillerADesc")
                var billerADesc: String? = "",

                @b("BillerCode")
                var billerCode: String? = "",

                @b("BillerEDesc")
                var billerEDesc: String? = "",

                @b("BillingNo")
                var billingNo: String? = "",

                @b("DenoFlag")
                var denoFlag: Boolean? = false,

                @b("DueAmount")
                var dueAmount: Double? = 0.0,

                @b("FeesAmount")
                var feesAmount: Double? = 0.0,

                @b("IncPayments")
                var incPayments: String? = "",

                @b("InqRefNo")
                var inqRefNo: String? = "",

                @b("isPrepaid")
                var isPrepaid: Boolean? = false,

                @b("PaidAmount")
                var paidAmount: Double? = 0.0,

                @b("ServiceType")
                var serviceType: String? = "",

                @b("ContactNumber")
                var contactNumber: String? = ""
            )

            data class CustProfile(
                @b("Address")
                var address: String? = "",

                @b("Alias")
                var alias: String? = "",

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

                @b("MobNoSender")
                var mobNoSender: String? = "",

                @b("Name")
                var name: String? = "",

                @b("Nation")
                var nation: String? = "",

                @b("Phone")
                var phone: String? = "",

                @b("SubID")
                var subID: String? = ""
            )

            /**
             * Both totals are held as String while each Bill's amounts are Double, so whatever
             * fills these has to convert and format the sums itself.
             */
            data class Transaction(
                @b("TotalAmountPay")
                var totalAmountPay: String? = "",

                @b("TotalFeesAmount")
                var totalFeesAmount: String? = ""
            )

            /**
             * Unlike the other nested types, Authenticate defaults every field to null rather than
             * "" or false, so a default instance carries no PIN and no flag values at all.
             */
            data class Authenticate(

                @b("PIN")
                var pIN: String? = null,

                @b("LWTD")
                var lWTD: Boolean? = null,

                @b("LWPT")
                var lWPT: Boolean? = null,

                )
        }

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )
    }
}
