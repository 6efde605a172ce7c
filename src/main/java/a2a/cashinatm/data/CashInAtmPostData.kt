/*
 * Gson-mapped request for the cash-in-at-ATM call: an A2ARequest holding a body, a footer and the
 * shared Header model. Each nested section defaults to a fresh instance, so a newly built object
 * serializes with every section present and callers only fill in the fields they need. The body
 * pairs an Authenticate block with a CustProfile block.
 */
package a2a.cashinatm.data

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CashInAtmPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * PIN and both flags default to null, and Gson leaves null fields out of its output by
             * default, so any of these left unset are absent from the JSON.
             */
            data class Authenticate(
                @SerializedName("PIN")
                var pIN: String? = null,
                @SerializedName("LWTD")
                var lWTD: Boolean? = null,
                @SerializedName("LWPT")
                var lWPT: Boolean? = null
            )

            /**
             * These fields default to empty strings, so unset ones are still written, as "". The
             * SerializedName keys, spelling included, are the JSON names the payload carries.
             */
            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("SreviceName")
                var sreviceName: String? = "",
                @SerializedName("SubID")
                var subID: String? = "",
                @SerializedName("DdtrAccID")
                var ddtrAccID: String? = "",
                @SerializedName("MobNoSender")
                var mobNoSender: String? = ""
            )
        }

        /**
         * Any() is a bare object with no fields, so Gson writes the default signature as an empty
         * JSON object.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
