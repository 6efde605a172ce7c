/*
 * Gson model for the JSON request body that a cash-out call serializes: a header, a body holding
 * PIN-based authentication, customer profile fields and an amount, and a footer signature. Every
 * field defaults to an empty or false value, so a fresh instance already has the full nested shape
 * and callers only set what they need. The outer keys use lowercase names while the inner keys are
 * capitalised. Only the SerializedName strings decide the wire keys.
 */
package app.cashout.a2a

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CashOutAgentPostData (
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
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            /**
             * The PIN travels as a plain string, and LWPT and LWTD are sent as false unless set.
             */
            data class Authenticate(
                @SerializedName("PIN")
                var pIN: String? = "",
                @SerializedName("LWPT")
                var lWPT: Boolean? = false,
                @SerializedName("LWTD")
                var lWTD: Boolean? = false
            )
            /**
             * Key strings such as SreviceName are emitted exactly as written, so renaming a
             * property does not change what is sent.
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
            /**
             * Amount is a string, so the caller controls its formatting before serialization.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
