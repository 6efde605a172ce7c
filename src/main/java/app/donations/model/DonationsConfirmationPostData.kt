/*
 * Describes the JSON request for a donation confirmation call, with Gson key names set by
 * @SerializedName. An a2ARequest wrapper holds a body and the shared Header, and the body groups
 * customer profile, transaction amount and authentication data. Every property has a default, so
 * DonationsConfirmationPostData() builds a fully nested object that callers fill in field by field
 * before serialising.
 */
package app.donations.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class DonationsConfirmationPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate()
        ) {
            data class CustProfile(
                @SerializedName("SubID")
                var SubID: String? = "",
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("MobNoSender")
                var mobNoSender: String? = "",
                @SerializedName("BusinessentityID")
                var businessentityID: String? = ""
            )

            /**
             * The amount is sent as a string, so any formatting of the number is left to whoever
             * sets it.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )

            /**
             * Unlike the other nested classes, these fields default to null rather than to empty
             * strings, so a fresh Authenticate carries no PIN or flags until they are set.
             */
            data class Authenticate(
                @SerializedName("PIN")
                var pIN: String? = null,
                @SerializedName("LWTD")
                var lWTD: Boolean? = null,
                @SerializedName("LWPT")
                var lWPT: Boolean? = null

            )

        }
    }
}
