/*
 * Describes the JSON body of a postpaid inquiry request as Gson writes it, using the same envelope
 * shape as the add-bill request: an "a2ARequest" object holding a Body, a Footer and the shared
 * Header. Every property is a nullable var with a non-null default, so an empty construction
 * builds the complete tree, including a nested customer profile, ready to be filled and
 * serialized.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class PostpaidInquireMerchantPostData(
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
         * In the add-bill body this property is named OPID, but here it is opID; SerializedName
         * keeps the wire key "OPID" in both. Flags and dates are plain strings, so their format
         * depends entirely on the caller.
         */
        data class Body(
            @SerializedName("Address")
            var address : String? = "",
            @SerializedName("BillNo")
            var billNo : String? = "",
            @SerializedName("BillerCode")
            var billerCode : String? = "",
            @SerializedName("BillingNo")
            var billingNo : String? = "",
            @SerializedName("OPID")
            var opID : String? = "",
            @SerializedName("CustInfoFlag")
            var custInfoFlag : String? = "",
            @SerializedName("CustProfile")
            var custProfile : CustProfile? = CustProfile(),
            @SerializedName("DateFlag")
            var dateFlag : String? = "",
            @SerializedName("eMail")
            var eMail : String? = "",
            @SerializedName("EndDate")
            var endDate : String? = "",
            @SerializedName("ID")
            var iD : String? = "",
            @SerializedName("IdType")
            var idType : String? = "",
            @SerializedName("IncPayments")
            var incPayments : String? = "",
            @SerializedName("Name")
            var name : String? = "",
            @SerializedName("Nation")
            var nation : String? = "",
            @SerializedName("Phone")
            var phone : String? = "",
            @SerializedName("RequestType")
            var requestType : String? = "",
            @SerializedName("ServiceType")
            var serviceType : String? = "",
            @SerializedName("StartDate")
            var startDate : String? = "",
            @SerializedName("ContactNumber")
            var contactNumber : String? = ""
        ){
            // Serialized under Body as "CustProfile". Its own "OPID" key sits one level below the
            // body's OPID, and Gson writes the two values independently.
            data class CustProfile(
                @SerializedName("OPID")
                var opId: String? = "",
            )
        }

        /**
         * Has the same single-field shape as the add-bill footer but is declared separately, so
         * each request type owns its nested classes.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
