/*
 * Gson-mapped request model for adding a bill. One "a2ARequest" envelope holds a Body of customer
 * and biller fields, a Footer with the signature, and the imported Header type. Every property
 * defaults to "" or a new nested instance, so a no-argument construction gives a full tree for
 * callers to fill in.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use when it reads JSON into this type.
 */
data class AddBillPostData(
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
         * Fields left at "" are still written out as empty JSON strings. By default Gson leaves
         * out null fields, so setting one to null removes its key.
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
            var custID: String? = "",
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
            var serviceType: String? = "",
            @SerializedName("Country")
            var country: String? = ""
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
