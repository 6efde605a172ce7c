/*
 * Nested Gson-mapped data classes that form the JSON for a send-money request, with body, footer
 * and header grouped under the "A2ARequest" key. Every property has a default, so a full tree can
 * be created with no arguments and then filled in through its var properties before serialization.
 */
package app.beneficiary.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class SendMoneyPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body = Body(),
        @SerializedName("footer")
        var footer: Footer = Footer(),
        @SerializedName("header")
        var header: Header = Header()
    ) {
        data class Body(
            @SerializedName("Authenticate")
            var authenticate: Authenticate = Authenticate(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile = CustProfile(),
            @SerializedName("ReceiverProfile")
            var receiverProfile: ReceiverProfile = ReceiverProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction = Transaction()
        ) {
            /**
             * These fields default to null, so Gson's default settings leave them out of the JSON
             * until they are set.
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
             * Unlike Authenticate, these strings default to "", so unset values are still written
             * as empty strings.
             */
            data class CustProfile(
                @SerializedName("DdtrAccID")
                var ddtrAccID: String = "",
                @SerializedName("SubID")
                var subID: String = ""
            )

            data class ReceiverProfile(
                @SerializedName("CdtrAcct")
                var cdtrAcct: String = ""
            )

            /**
             * Amounts are held as strings, so their number format is whatever the caller supplies.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String = "",
                @SerializedName("TotalAmount")
                var totalAmount: String = "",
                @SerializedName("FullTTC")
                var fullTTC: String = ""
            )
        }

        /**
         * Nullable but defaulting to "", so an empty signature is written unless it is set to
         * null.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = ""
        )
    }
}
