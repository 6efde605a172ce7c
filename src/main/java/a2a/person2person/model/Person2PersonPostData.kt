/*
 * Builds the JSON request for a transfer between two mobile numbers, which Gson writes from the
 * nested a2ARequest, body and header tree. Every level defaults to a fresh object, so a caller can
 * create the request empty and set only the leaves it needs; the annotation strings, not the
 * property names, decide the keys sent.
 */
package a2a.person2person.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class Person2PersonPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
    /**
     * These keys are lower-case ("body", "header") while the leaves below are PascalCase; changing
     * an annotation string changes what goes on the wire.
     */
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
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
             * LWTD and LWPT default to false, so they are sent as false, not left out, when never
             * set.
             */
            data class Authenticate(
                @SerializedName("PIN")
                var pin: String? = "",
                @SerializedName("LWTD")
                var lwtd: Boolean? = false,
                @SerializedName("LWPT")
                var lwpt: Boolean? = false
            )

            data class CustProfile(
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("MobNoSender")
                var mobNoSender: String? = "",
                @SerializedName("MobNoreceiver")
                var mobNoReceiver: String? = "",
                @SerializedName("SubID")
                var subId: String? = ""
            )

            /**
             * Amount is a String, so whatever text the caller puts, e.g. "10.500", goes out as is
             * with no number formatting.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
