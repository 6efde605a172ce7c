/*
 * Builds a request payload wrapped under the key a2ARequest, holding a Body of field values, a
 * Footer, and a Header type shared from app.model.header. Callers fill the Body fields and
 * serialize the object with Gson, where the SerializedName keys fix the exact JSON names,
 * including mixed casing such as eMail and OPID. Every field defaults to an empty string, zero or
 * a new object, so fields left unset are still sent with those values instead of being left out,
 * since Gson drops only null fields by default.
 */
package app.billing.request

import app.model.header.Header

data class EditBillMerchantPostData(
    @com.google.gson.annotations.SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @com.google.gson.annotations.SerializedName("Body")
        var body: Body? = Body(),
        @com.google.gson.annotations.SerializedName("Footer")
        var footer: Footer? = Footer(),
        @com.google.gson.annotations.SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * opId is the only numeric field and defaults to 0; every other field is a String, so
         * numeric values must be formatted as text by the caller before they are set.
         */
        data class Body(
            @com.google.gson.annotations.SerializedName("AccStatus")
            var accStatus: String? = "",
            @com.google.gson.annotations.SerializedName("Address")
            var address: String? = "",
            @com.google.gson.annotations.SerializedName("BillNo")
            var billNo: String? = "",
            @com.google.gson.annotations.SerializedName("BillerCode")
            var billerCode: String? = "",
            @com.google.gson.annotations.SerializedName("BillingNo")
            var billingNo: String? = "",
            @com.google.gson.annotations.SerializedName("OPID")
            var opId: Int? = 0,
            @com.google.gson.annotations.SerializedName("eMail")
            var eMail: String? = "",
            @com.google.gson.annotations.SerializedName("ID")
            var iD: String? = "",
            @com.google.gson.annotations.SerializedName("IdType")
            var idType: String? = "",
            @com.google.gson.annotations.SerializedName("Name")
            var name: String? = "",
            @com.google.gson.annotations.SerializedName("Nation")
            var nation: String? = "",
            @com.google.gson.annotations.SerializedName("NickName")
            var nickName: String? = "",
            @com.google.gson.annotations.SerializedName("Phone")
            var phone: String? = "",
            @com.google.gson.annotations.SerializedName("RequestType")
            var requestType: String? = "",
            @com.google.gson.annotations.SerializedName("ServiceType")
            var serviceType: String? = ""
        )

        /**
         * Signature defaults to an empty string, so a request built without setting it still
         * carries a Signature key.
         */
        data class Footer(
            @com.google.gson.annotations.SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
