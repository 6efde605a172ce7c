/*
 * Models the JSON request for editing a bill. The outer "a2ARequest" object holds Body, Footer and
 * Header sections, and Gson maps each property through its SerializedName key. Every property has
 * a default, so EditBillPostData() builds the whole nested tree at once, with strings set to ""
 * and CustID set to 0. Callers then fill in only the fields they need.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Properties are nullable vars, so any section can be replaced or set to null after construction.
 * Unless the Gson instance is configured to serialize nulls, a null section is left out of the
 * JSON.
 */
data class EditBillPostData(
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
         * The key casing is mixed: "eMail" starts lowercase while the other keys start uppercase.
         * Keep each SerializedName exactly as written when renaming a property.
         */
        data class Body(
            @SerializedName("AccStatus")
            var accStatus: String? = "",
            @SerializedName("Address")
            var address: String? = "",
            @SerializedName("BillNo")
            var billNo: String? = "",
            @SerializedName("BillerCode")
            var billerCode: String? = "",
            @SerializedName("BillingNo")
            var billingNo: String? = "",
            @SerializedName("CustID")
            var custID: Int? = 0,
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
            @SerializedName("NickName")
            var nickName: String? = "",
            @SerializedName("Phone")
            var phone: String? = "",
            @SerializedName("RequestType")
            var requestType: String? = "",
            @SerializedName("ServiceType")
            var serviceType: String? = ""
        )

        /**
         * Footer holds a single Signature string, which stays "" unless a caller sets it.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
