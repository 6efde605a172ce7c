/*
 * Builds the JSON request body for paying a postpaid bill to a merchant, with Gson mapping each
 * property to the key in its SerializedName annotation. The outer object wraps one a2ARequest made
 * of Header, Body and Footer, and Body groups bill details, customer profile, transaction amounts
 * and authentication. Every nested object and most strings default to non-null values, so a
 * freshly constructed instance already serializes as a full skeleton that callers fill in field by
 * field before sending.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Because the properties are vars, a caller can replace or null out any branch after construction;
 * with Gson's default settings a null branch is left out of the JSON.
 */
data class PostpaidPayMerchantPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * Header comes from the shared model package, while Body and Footer are specific to this
     * request.
     */
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("Bill")
            var bill: Bill? = Bill(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate()
        ) {
            /**
             * DueAmount, FeesAmount and PaidAmount are Doubles, so they go out as JSON numbers
             * (0.0 by default); every other field is a String that defaults to an empty string, so
             * it is sent as "" rather than dropped.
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
                @SerializedName("OPID")
                var opID: String? = "",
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
                @SerializedName("ValidationCode")
                var validationCode: String? = "",
                @SerializedName("PrePaid")
                var prePaid: String? = "",
                @SerializedName("ContactNumber")
                var contactNumber: String? = ""
            )

            /**
             * OPID here is a separate key from Bill's OPID, so the two values must be set
             * independently.
             */
            data class CustProfile(
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("OPID")
                var opID: String? = "",
                @SerializedName("MobNoSender")
                var mobNoSender: String? = ""
            )

            /**
             * Amount is a String and is sent quoted, while FeesAmount is a Double and is sent as a
             * number; it is also independent of Bill's FeesAmount.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = "",
                @SerializedName("FeesAmount")
                var feesAmount: Double? = 0.0
            )

            /**
             * Unlike the other groups, these fields default to null, so with Gson's default
             * settings an untouched Authenticate serializes as an empty object.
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
         * Signature defaults to an empty string, so the key is always present.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
