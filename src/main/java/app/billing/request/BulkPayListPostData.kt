/*
 * Holds the JSON body of a request that carries a list of bills, as nested Kotlin data classes
 * that Gson maps through their @SerializedName keys. The root wraps an A2ARequest, which groups a
 * Header from app.model.header, a Body and a Footer. The Body holds the bills, the customer
 * profile, the request type, the transaction totals and the authentication fields. Every property
 * is a nullable var with a default, so building the root with no arguments gives a complete tree,
 * which callers then fill in field by field.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Each nested property defaults to a new instance, so a default root already has a non-null
 * a2ARequest, but the nullable type still lets callers assign null.
 */
data class BulkPayListPostData(

    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * JSON keys come from the SerializedName strings, not the Kotlin names; for example, body is
     * written and read as "Body".
     */
    data class A2ARequest(

        @SerializedName("Body")
        var body: Body? = Body(),

        @SerializedName("Footer")
        var footer: Footer? = Footer(),

        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * bills defaults to an empty read-only List, not null, so a default Body iterates to
         * nothing; to add bills, the caller must assign a new list.
         */
        data class Body(
            @SerializedName("Bills")
            var bills: List<Bill>? = emptyList(),

            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),

            @SerializedName("RequestType")
            var requestType: String? = "",

            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),

            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate()
        ) {
            /**
             * Amounts here are Double while the Transaction totals are String, so filling both
             * needs a conversion. The key "isPrepaid" is lowercase, unlike its neighbours.
             */
            data class Bill(
                @SerializedName("BillerADesc")
                var billerADesc: String? = "",

                @SerializedName("BillerCode")
                var billerCode: String? = "",

                @SerializedName("BillerEDesc")
                var billerEDesc: String? = "",

                @SerializedName("BillingNo")
                var billingNo: String? = "",

                @SerializedName("DenoFlag")
                var denoFlag: Boolean? = false,

                @SerializedName("DueAmount")
                var dueAmount: Double? = 0.0,

                @SerializedName("FeesAmount")
                var feesAmount: Double? = 0.0,

                @SerializedName("IncPayments")
                var incPayments: String? = "",

                @SerializedName("InqRefNo")
                var inqRefNo: String? = "",

                @SerializedName("isPrepaid")
                var isPrepaid: Boolean? = false,

                @SerializedName("PaidAmount")
                var paidAmount: Double? = 0.0,

                @SerializedName("ServiceType")
                var serviceType: String? = "",

                @SerializedName("ContactNumber")
                var contactNumber: String? = ""
            )

            /**
             * Every field is a String that defaults to empty, so an unset field looks the same as
             * one set to an empty string.
             */
            data class CustProfile(
                @SerializedName("Address")
                var address: String? = "",

                @SerializedName("Alias")
                var alias: String? = "",

                @SerializedName("CustID")
                var custID: String? = "",

                @SerializedName("CustInfoFlag")
                var custInfoFlag: String? = "",

                @SerializedName("DateFlag")
                var dateFlag: String? = "",

                @SerializedName("eMail")
                var eMail: String? = "",

                @SerializedName("ID")
                var iD: String? = "",

                @SerializedName("IdType")
                var idType: String? = "",

                @SerializedName("MobNoSender")
                var mobNoSender: String? = "",

                @SerializedName("Name")
                var name: String? = "",

                @SerializedName("Nation")
                var nation: String? = "",

                @SerializedName("Phone")
                var phone: String? = "",

                @SerializedName("SubID")
                var subID: String? = ""
            )

            /**
             * Nothing in these classes derives the totals from bills; they stay empty until
             * assigned.
             */
            data class Transaction(
                @SerializedName("TotalAmountPay")
                var totalAmountPay: String? = "",

                @SerializedName("TotalFeesAmount")
                var totalFeesAmount: String? = ""
            )

            /**
             * Unlike the other classes, these fields default to null rather than to empty or false
             * values.
             */
            data class Authenticate(

                @SerializedName("PIN")
                var pIN: String? = null,

                @SerializedName("LWTD")
                var lWTD: Boolean? = null,

                @SerializedName("LWPT")
                var lWPT: Boolean? = null,

                )
        }

        /**
         * signature defaults to empty, and nothing here computes it.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
