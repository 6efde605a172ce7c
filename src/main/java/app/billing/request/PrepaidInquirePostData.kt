package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Top-level request whose single property is written under the JSON key "a2ARequest". Because
 * every constructor parameter has a default, Kotlin also generates a no-arg constructor. So
 * PrepaidInquirePostData() builds a full tree of nested objects that callers fill by setting the
 * var properties before serialization.
 */
data class PrepaidInquirePostData(
        @SerializedName("a2ARequest")
        var a2aRequest: A2ARequest? = A2ARequest()
) {
    /**
     * Groups the Body, Footer and Header sections under capitalised JSON keys; each defaults to a
     * new instance, so none is null unless a caller or an explicit JSON null sets it.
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
         * Every field is a nullable String defaulting to the empty string, amounts and dates
         * included, so no number or date formatting happens here. With Gson's default settings a
         * null field is left out of the JSON, so a key drops out only when it is set to null.
         */
        data class Body(
                @SerializedName("Address")
                var address: String? = "",
                @SerializedName("BankCode")
                var bankCode: String? = "",
                @SerializedName("BillNo")
                var billNo: String? = "",
                @SerializedName("BillerCode")
                var billerCode: String? = "",
                @SerializedName("BillingNo")
                var billingNo: String? = "",
                @SerializedName("CustID")
                var custId: String? = "",
                @SerializedName("CustInfoFlag")
                var custInfoFlag: String? = "",
                @SerializedName("DateFlag")
                var dateFlag: String? = "",
                @SerializedName("Denomination")
                var denomination: String? = "",
                @SerializedName("eMail")
                var eMail: String? = "",
                @SerializedName("EndDate")
                var endDate: String? = "",
                @SerializedName("ID")
                var id: String? = "",
                @SerializedName("IdType")
                var idType: String? = "",
                @SerializedName("IncPayments")
                var incPayments: String? = "",
                @SerializedName("MobileNo")
                var mobileNo: String? = "",
                @SerializedName("Name")
                var name: String? = "",
                @SerializedName("Nation")
                var nation: String? = "",
                @SerializedName("PaidAmount")
                var paidAmount: String? = "",
                @SerializedName("Phone")
                var phone: String? = "",
                @SerializedName("RequestType")
                var requestType: String? = "",
                @SerializedName("ServiceType")
                var serviceType: String? = "",
                @SerializedName("StartDate")
                var startDate: String? = "",
                @SerializedName("SubID")
                var subId: String? = "",
                @SerializedName("Amount")
                var amount: String? = "",
                @SerializedName("ContactNumber")
                var contactNumber: String? = ""
        )

        /**
         * Holds only the Signature value; nothing here computes it, so it is sent exactly as the
         * caller assigns it.
         */
        data class Footer(
                @SerializedName("Signature")
                var signature: String? = ""
        )
    }
}
