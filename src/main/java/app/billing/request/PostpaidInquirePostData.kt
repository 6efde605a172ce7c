/*
 * Gson-mapped request model for a postpaid inquiry, with the same envelope shape as
 * AddBillPostData: a Body, a Footer holding the signature, and the shared Header. Its Body adds
 * date-range, flag and payment fields plus a nested CustProfile. All of them default to "" or to
 * new instances, so a bare construction yields a complete object ready to be filled and
 * serialized.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class PostpaidInquirePostData(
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
         * StartDate, EndDate and the flag fields are plain strings, and nothing here checks their
         * format or values. Whatever the caller assigns is sent exactly as given.
         */
        data class Body(
            @SerializedName("Address")
            var address: String? = "",
            @SerializedName("BillNo")
            var billNo: String? = "",
            @SerializedName("BillerCode")
            var billerCode: String? = "",
            @SerializedName("BillingNo")
            var billingNo: String? = "",
            @SerializedName("CustID")
            var custID: String? = "",
            @SerializedName("CustInfoFlag")
            var custInfoFlag: String? = "",
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("DateFlag")
            var dateFlag: String? = "",
            @SerializedName("eMail")
            var eMail: String? = "",
            @SerializedName("EndDate")
            var endDate: String? = "",
            @SerializedName("ID")
            var iD: String? = "",
            @SerializedName("IdType")
            var idType: String? = "",
            @SerializedName("IncPayments")
            var incPayments: String? = "",
            @SerializedName("Name")
            var name: String? = "",
            @SerializedName("Nation")
            var nation: String? = "",
            @SerializedName("Phone")
            var phone: String? = "",
            @SerializedName("RequestType")
            var requestType: String? = "",
            @SerializedName("ServiceType")
            var serviceType: String? = "",
            @SerializedName("StartDate")
            var startDate: String? = "",
            @SerializedName("SubID")
            var subID: String? = "",
            @SerializedName("ContactNumber")
            var contactNumber: String? = ""
        ) {
            // CustID and SubID appear both here and directly on Body. Each copy is set on its own,
            // and no code in this class keeps the two in step.
            data class CustProfile(
                @SerializedName("CustID")
                var custID: String? = "",
                @SerializedName("SubID")
                var subID: String? = ""
            )
        }

        /**
         * This Footer has the same shape as AddBillPostData's Footer but is a separate nested
         * type. The two cannot be used in place of each other.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
