/*
 * Request model serialized with Gson for a bulk bill inquiry: an outer wrapper holds an A2ARequest
 * whose Header, Body and Footer nest as JSON objects under the keys given in each @SerializedName.
 * Every property is nullable but defaults to an empty object, empty list or empty string, so a
 * no-argument constructor yields a complete tree that callers fill in by assignment before
 * serialization.
 */
package app.billing.request

import app.model.header.Header
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.google.gson.annotations.SerializedName

/**
 * The wrapper's only property is written under the JSON key "A2ARequest", so the Kotlin property
 * name never appears in the payload.
 */
data class BulkInquiryPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")var body: Body? = Body(),
        @SerializedName("Footer")var footer: Footer? = Footer(),
        @SerializedName("Header")var header: Header? = Header()
    ) {
        /**
         * Billings and Bills both reuse the Bill type from GetRegBillingResponse, so bills read
         * from a registered-billing response can be placed here without conversion; CustProfile
         * and CustomerInfo are separate objects sent side by side.
         */
        data class Body(
            @SerializedName("Billings")
            var billings: List<GetRegBillingResponse.A2AResponse.Body.Bill>? = listOf(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("RequestType")
            var requestType: String? = "",
            @SerializedName("Bills")
            var bills: List<GetRegBillingResponse.A2AResponse.Body.Bill>? = listOf(),
            @SerializedName("CustomerInfo")
            var customerInfo: CustomerInfo? = CustomerInfo()
        ) {
            /** The customer or merchant the bills are inquired for. */
            data class CustomerInfo(
                @SerializedName("Id") var id: String? = "",
                @SerializedName("Name") var name: String? = "",
                @SerializedName("IdType") var idType: String? = "",
                @SerializedName("IdNumber") var idNumber: String? = "",
                @SerializedName("Nationality") var nationality: String? = "",
                @SerializedName("MobileNumber") var mobileNumber: String? = "",
                @SerializedName("Language") var language: String? = "",
                @SerializedName("Address") var address: String? = "",
                @SerializedName("Email") var email: String? = ""
            )

            /**
             * Every field is a string; Address alone defaults to "0" instead of an empty string,
             * so an untouched profile still serializes that value.
             */
            data class CustProfile(
                @SerializedName("Address")
                var address: String? = "0",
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
                @SerializedName("Name")
                var name: String? = "",
                @SerializedName("Nation")
                var nation: String? = "",
                @SerializedName("Phone")
                var phone: String? = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
