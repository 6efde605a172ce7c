/*
 * Gson writes this payment request from the nested classes; the wrapper, body, footer and header
 * keys are lower-case while the fields inside the body are capitalized. With Gson's default
 * settings a property set to null is left out, so a part can be dropped from the request by
 * nulling it.
 */
package app.fees.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class Person2MerchantPostData(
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
            data class Authenticate(
                @SerializedName("PIN")
                var pIN: String? = "",
                @SerializedName("LWTD")
                var lWTD: Boolean? = false,
                @SerializedName("LWPT")
                var lWPT: Boolean? = false
            )

            data class CustProfile(
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("MerchantID")
                var merchantID: String? = "",
                @SerializedName("MobNoSender")
                var mobNoSender: String? = "",
                @SerializedName("SubID")
                var subID: String? = ""
            )

            /**
             * The amount is sent as a string, so its formatting is set by the caller.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }

        /**
         * A signature left at its default Any() is written by Gson as an empty object, {}.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
