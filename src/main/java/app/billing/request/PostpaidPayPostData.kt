/*
 * Describes a bill-payment request as a tree of Gson-mapped data classes, nested as a2ARequest,
 * then Header, Body and Footer, with Body split into Bill, CustProfile, Transaction and
 * Authenticate. Every property is a nullable var with a default, so callers can build an empty
 * tree and set fields before serializing. SerializedName fixes each JSON key, so Kotlin property
 * names can change without changing the wire format.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor.
 * Gson uses that constructor when reading JSON, so keys missing from the input keep these defaults
 * instead of becoming null.
 */
data class PostpaidPayPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
){
    /**
     * Header, Body and Footer are created by default, so a new request serializes all three
     * sections, and header fields can be set without a null check.
     */
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ){
        /**
         * Each of the four sections starts as an instance holding its own defaults rather than
         * null.
         */
        data class Body(
            @SerializedName("Bill")
            var bill: Bill? = Bill(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate()
        ){
            /**
             * Bill's string fields default to empty and its amounts to 0.0, so unset values are
             * still written to JSON as "" or 0.0. CustID and SubID are strings here, but
             * CustProfile maps the same keys as Int.
             */
            data class Bill(
                @SerializedName("Address")
                var address: String? = "",
                @SerializedName("BillNo")
                var billNo: String? = "",
                @SerializedName("BillerCode")
                var billerCode: String? = "",
                @SerializedName("BillingNo")
                var billingNo: String? = "",
                @SerializedName("BillingNumber")
                var billingNumber: String? = "",
                @SerializedName("CustID")
                var custID: String? = "",
                @SerializedName("CustInfoFlag")
                var custInfoFlag: String? = "",
                @SerializedName("DateFlag")
                var dateFlag: String? = "",
                @SerializedName("Denomination")
                var denomination: String? = "",
                @SerializedName("DueAmount")
                var dueAmount: Double? = 0.0,
                @SerializedName("eMail")
                var eMail: String? = "",
                @SerializedName("EndDate")
                var endDate: String? = "",
                @SerializedName("FeesAmount")
                var feesAmount: Double? = 0.0,
                @SerializedName("ID")
                var iD: String? = "",
                @SerializedName("IdType")
                var idType: String? = "",
                @SerializedName("IncPayments")
                var incPayments: String? = "",
                @SerializedName("InqRefNo")
                var inqRefNo: String? = "",
                @SerializedName("MobileNo")
                var mobileNo: String? = "",
                @SerializedName("Name")
                var name: String? = "",
                @SerializedName("Nation")
                var nation: String? = "",
                @SerializedName("PaidAmount")
                var paidAmount: Double? = 0.0,
                @SerializedName("Phone")
                var phone: String? = "",
                @SerializedName("ServiceType")
                var serviceType: String? = "",
                @SerializedName("StartDate")
                var startDate: String? = "",
                @SerializedName("SubID")
                var subID: String? = "",
                @SerializedName("ValidationCode")
                var validationCode: String? = "",
                @SerializedName("PrePaid")
                var prePaid: String? = "",
                @SerializedName("ContactNumber")
                var contactNumber: String? = ""
            )

            /**
             * custID and subID default to 0, so an unset profile sends 0 rather than leaving the
             * keys out.
             */
            data class CustProfile(
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("CustID")
                var custID: Int? = 0,
                @SerializedName("MobNoSender")
                var mobNoSender: String? = "",
                @SerializedName("SubID")
                var subID: Int? = 0
            )

            /**
             * amount is a string, while feesAmount is a Double, which Gson writes as a JSON number
             * such as 1.5.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = "",
                @SerializedName("FeesAmount")
                var feesAmount: Double? = 0.0
            )

            /**
             * These fields default to null, not empty values, so with Gson's default settings an
             * unset PIN, LWTD or LWPT is left out of the JSON entirely.
             */
            data class Authenticate(
                @SerializedName("PIN")
                var pIN: String? = null,
                @SerializedName("LWTD")
                var lWTD: Boolean? = null,
                @SerializedName("LWPT")
                var lWPT: Boolean? = null
            )
        }

        /**
         * signature defaults to empty, so a Signature key is always present, even before it is
         * set.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
