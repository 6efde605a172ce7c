/*
 * Builds the JSON request for fetching one donation's details: a2ARequest wraps the shared Header,
 * a body whose Donations entry holds the DonationID, and a footer signature.
 */
package app.donations.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class DonationsDetailsPostData(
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
        /**
         * donations is a val, so the Donations object is fixed at construction, while its
         * donationID stays mutable and can be set afterwards.
         */
        data class Body(
            @SerializedName("Donations")
            val donations: Donations? = Donations()
        )

        data class Donations(
            @SerializedName("DonationID")
            var donationID: Int? = 0
        )

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = null
        )
    }
}
