/*
 * Gson writes this payment-purposes request; unlike most requests here its parts are non-null, so
 * the wrapper, body, footer and header are always written.
 */
package app.financialservices.moneytransfer.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class PaymentPurposesPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest = A2ARequest()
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
            @SerializedName("LookupKeys")
            var lookupKeys: String? = ""
        )

        /**
         * The property is named value but is written under the key signature.
         */
        data class Footer(
            @SerializedName("signature")
            var value: String? = ""
        )
    }
}
