/*
 * Holds a bill inquiry request as a Gson-mapped tree: a wrapper whose a2ARequest carries a Body of
 * inquiry fields, a Footer with a Signature, and the shared Header type. Every property has a
 * default, so a no-argument constructor call builds the whole nested tree for callers to fill in
 * before serializing.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
data class BillInquiryPostData(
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
        /**
         * Text fields default to "" and CustID and SubID to 0, so unset fields are still written
         * as "" or 0; setting one to null makes Gson omit that key under its default settings.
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
            @SerializedName("SubID")
            var subID: Int? = 0
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

    }
}
