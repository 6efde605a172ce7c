/*
 * Models the JSON request body for a prepaid bill payment, shaped for Gson. Each property's
 * @SerializedName sets the exact key that is written or read, so the Kotlin names can change but
 * the annotation strings cannot. PrepaidPayPostData wraps one A2ARequest, which holds Body, Footer
 * and Header, and Body in turn holds Bill, CustProfile, Transaction and Authenticate. Every nested
 * object defaults to a fresh instance, so the no-argument constructor builds a complete tree that
 * callers fill by assigning the mutable vars.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Root wrapper whose only key is a2ARequest. Data class copy() is shallow, so a copy shares the
 * same nested objects, and setting a field through the copy also changes the original.
 */
data class PrepaidPayPostData(
        @SerializedName("a2ARequest")
        var request: A2ARequest? = A2ARequest()
) {
    /**
     * Groups the three top-level sections under the keys Body, Footer and Header. Header is built
     * with its no-argument constructor.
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
         * All four sections are non-null by default, so serializing a fresh Body writes all four
         * keys even before any field is set. Authenticate comes out as an empty object until its
         * fields are assigned.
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
             * Text fields default to empty strings and amounts to 0.0, so unset fields still
             * appear in the JSON, for example "DueAmount": 0.0, rather than being omitted.
             * BillingNo and BillingNumber are distinct keys, and each must be set on its own.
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
                    var custId: String? = "",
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
                    var identifier: String? = "",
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
                    @SerializedName("SubID")
                    var subId: String? = "",
                    @SerializedName("ValidationCode")
                    var validationCode: String? = "",
                    @SerializedName("ContactNumber")
                    var contactNumber: String? = ""
            )

            /**
             * CustID and SubID are Int here but String in Bill. The same key names are therefore
             * written as unquoted numbers in this section, defaulting to 0.
             */
            data class CustProfile(
                    @SerializedName("Alias")
                    var alias: String? = "",
                    @SerializedName("CustID")
                    var custId: Int? = 0,
                    @SerializedName("MobNoSender")
                    var mobNoSender: String? = "",
                    @SerializedName("SubID")
                    var subId: Int? = 0
            )

            /**
             * Amount is a String while FeesAmount is a Double, so the amount is sent as quoted
             * text exactly as assigned and the fee as a JSON number.
             */
            data class Transaction(
                    @SerializedName("Amount")
                    var amount: String? = "",
                    @SerializedName("FeesAmount")
                    var feesAmount: Double? = 0.0
            )

            /**
             * Unlike the other sections, these fields default to null. With Gson's default
             * settings nulls are skipped, so PIN, LWTD and LWPT appear only once assigned, and a
             * fresh instance serializes as {}.
             */
            data class Authenticate(
                    @SerializedName("PIN")
                    var pin: String? = null,
                    @SerializedName("LWTD")
                    var lwtd: Boolean? = null,
                    @SerializedName("LWPT")
                    var lwpt: Boolean? = null
            )
        }

        /**
         * Signature defaults to an empty string, so it is always written, as "" until set.
         */
        data class Footer(
                @SerializedName("Signature")
                var signature: String? = ""
        )
    }
}
