/*
 * Models the JSON request for a bill inquiry, with each property's key set by Gson's
 * SerializedName. The outer object wraps one A2ARequest, which holds a Body of inquiry details, a
 * Footer with a signature, and the shared Header type. Every property defaults to a non-null
 * value, so a no-argument call builds a complete tree for callers to fill in before serializing.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * The key is spelled "a2ARequest" with a lowercase first letter, unlike the capitalised keys
 * nested inside it, and renaming it changes the emitted JSON.
 */
data class BillInquiryMerchantPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * Every field is a string except CustID and OPID, which Gson writes as JSON numbers. Gson
         * drops null values, so with the "" and 0 defaults every key is emitted, even when it is
         * never set.
         */
        data class Body(
            @SerializedName("Address")
            var address: String? = "",
            @SerializedName("Amount")
            var amount: String? = "",
            @SerializedName("BillNo")
            var billNo: String? = "",
            @SerializedName("BillerCode")
            var billerCode: String? = "",
            @SerializedName("BillingNo")
            var billingNo: String? = "",
            @SerializedName("CustID")
            var custID: Int? = 0,
            @SerializedName("CustInfoFlag")
            var custInfoFlag: String? = "",
            @SerializedName("DateFlag")
            var dateFlag: String? = "",
            @SerializedName("eMail")
            var eMail: String? = "",
            @SerializedName("ID")
            var iD: String? = "",
            @SerializedName("IncPayments")
            var incPayments: String? = "",
            @SerializedName("MobileNo")
            var mobileNo: String? = "",
            @SerializedName("Name")
            var name: String? = "",
            @SerializedName("Phone")
            var phone: String? = "",
            @SerializedName("RequestType")
            var requestType: String? = "",
            @SerializedName("ServiceType")
            var serviceType: String? = "",
            @SerializedName("OPID")
            var opID: Int? = 0
        )
    }
}
