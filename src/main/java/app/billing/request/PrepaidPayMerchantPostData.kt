/*
 * Models the JSON body of a prepaid merchant payment request as nested Gson classes: a top-level
 * "a2ARequest" object holding a Body, a Footer and a Header. Every level defaults to a freshly
 * built child, so PrepaidPayMerchantPostData() produces a complete tree that callers fill in by
 * assigning its mutable properties. The @SerializedName keys, not the Kotlin property names, set
 * the wire format, so renaming a property is harmless but changing an annotation changes the JSON.
 * Because every parameter has a default, Kotlin emits a no-argument constructor, and Gson keeps
 * these defaults for keys missing from parsed JSON.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * The generated copy() is shallow, so a copy shares its nested A2ARequest, and changing a field
 * through one object changes it in the other.
 */
data class PrepaidPayMerchantPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * The Header default comes from Header's own no-argument construction, and its contents are
     * defined in app.model.header.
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
         * Each of the four sections starts non-null, so callers can assign its fields directly
         * without creating the section first.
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
        ) {

            /**
             * These fields default to null rather than empty values, so with Gson's default
             * settings PIN, LWTD and LWPT are left out of the JSON unless a caller sets them.
             */
            data class Authenticate(
                @SerializedName("PIN")
                var pin: String? = null,
                @SerializedName("LWTD")
                var lwtd: Boolean? = null,
                @SerializedName("LWPT")
                var lwpt: Boolean? = null
            )

            /**
             * Unset text fields serialize as "" and amounts as 0.0, so the key is still sent and
             * never left out.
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
                var opId: String? = "",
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
                var id: String? = "",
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
                @SerializedName("PrePaid")
                var prePaid: String? = "",
                @SerializedName("ServiceType")
                var serviceType: String? = "",
                @SerializedName("StartDate")
                var startDate: String? = "",
                @SerializedName("ValidationCode")
                var validationCode: String? = "",
                @SerializedName("ContactNumber")
                var contactNumber: String? = ""
            )

            /**
             * OPID here is an Int defaulting to 0, while Bill's OPID is a String, so the two are
             * set and serialized separately.
             */
            data class CustProfile(
                @SerializedName("OPID")
                var opId: Int? = 0
            )


            /**
             * Amount is a String while FeesAmount is a Double, so Amount is written as a JSON
             * string and FeesAmount as a number.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = "",
                @SerializedName("FeesAmount")
                var feesAmount: Double? = 0.0
            )
        }

        /**
         * Signature defaults to "", so an unsigned request still carries the key with an empty
         * value.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
