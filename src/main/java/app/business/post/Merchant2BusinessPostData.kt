/*
 * Describes the JSON body of a merchant-to-business post as nested data classes that Gson maps
 * through their SerializedName keys. Each nested object defaults to a new instance, so a fresh
 * Merchant2BusinessPostData already holds the whole a2ARequest tree and callers only fill leaf
 * values before serializing.
 */
package app.business.post

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class Merchant2BusinessPostData (
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest (
        @SerializedName("body")
        var authenticate: Body? = Body(),

        @SerializedName("footer")
        var footer: Footer? = Footer(),

        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body (
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),

            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),

            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class Authenticate (
                @SerializedName("OPID")
                var oPID: String? = "",

                @SerializedName("PIN")
                var pIN: String? = null,

                @SerializedName("LWTD")
                var lWTD: Boolean? = null,

                @SerializedName("LWPT")
                var lWPT: Boolean? = null
            )

            data class CustProfile (
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("BusinessentityID")
                var businessentityID: String? = "",

                @SerializedName("OPID")
                var oPID: String? = ""
            )

            data class Transaction (
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }

        data class Footer (
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
