/*
 * Describes the JSON request for a customer account lookup, keyed for Gson by its SerializedName
 * names. Every level has a default, so CustomerAccountPostData() already holds a full envelope
 * with body, footer and header.
 */
package app.account.dto

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CustomerAccountPostData(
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
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * SubID starts as an empty string, not null, so Gson writes it even before a caller
             * sets it.
             */
            data class CustProfile(
                @SerializedName("SubID")
                var subID: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: String? = ""
        )
    }
}
