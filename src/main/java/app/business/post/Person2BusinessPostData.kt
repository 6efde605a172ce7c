/*
 * Describes the JSON body of a person-to-business post as nested data classes mapped by Gson
 * through SerializedName keys. It has the same shape as the merchant request but no footer, and it
 * uses SubID and MobNoSender where that request uses OPID. Each nested object defaults to a new
 * instance, so the tree is complete from construction.
 */
package app.business.post

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class Person2BusinessPostData (
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest (
        @SerializedName("body")
        var body: Body? = Body(),

        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body (
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),

            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),

            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate()
        ) {
            data class Authenticate (
                @SerializedName("PIN")
                var pIN: String? = null,

                @SerializedName("LWTD")
                var lWTD: Boolean? = null,

                @SerializedName("LWPT")
                var lWPT: Boolean? = null
            )

            data class CustProfile (
                @SerializedName("SubID")
                var subID: String? = "",

                @SerializedName("Alias")
                var alias: String? = "",

                @SerializedName("MobNoSender")
                var mobNoSender: String? = "",

                @SerializedName("BusinessentityID")
                var businessentityID: String? = ""
            )

            data class Transaction (
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
