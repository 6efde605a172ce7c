/*
 * Describes the JSON body of an add-bill-merchant request as Gson writes it: an outer object holds
 * an "a2ARequest" envelope carrying a Body of string fields, a Footer with a signature, and the
 * shared Header type. Every property is a nullable var with a default, so a no-argument
 * construction builds the full nested tree and callers fill in fields afterwards.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Each construction runs the default expression again, so every instance gets its own new
 * A2ARequest and no nested objects are shared.
 */
data class AddBillMerchantPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest(),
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
         * Defaults are empty strings rather than null, so Gson writes every key with "" instead of
         * leaving it out, because Gson skips null fields by default. SerializedName maps property
         * names to wire keys, for example iD is sent as "ID".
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
            @SerializedName("OPID")
            var OPID: String? = "",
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

        /**
         * The signature is a plain string that callers set; nothing in this class computes or
         * checks it.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
