/*
 * Models the Gson request body for setting a customer's primary account: an a2ARequest envelope
 * wraps body, footer and header, and the body wraps one CustProfile. Every level defaults to a new
 * instance, so a default-constructed object already holds the whole tree.
 */
package a2a.custprofile.messages

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class SetAccountPrimaryPostData(
        @SerializedName("a2ARequest")
        var request: A2ARequest? = A2ARequest()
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
             * Gson skips null fields by default, so the four null-defaulted fields are sent only
             * once set, while SubID is sent unless it is set to null.
             */
            data class CustProfile(
                    @SerializedName("PrimaryNumber")
                    var primaryNumber: String? = null,
                    @SerializedName("DefaultNumber")
                    var defaultNumber: String? = null,
                    @SerializedName("SubID")
                    var subID: String? = "",
                    @SerializedName("AliasRecordId")
                    var aliasRecordId: String? = null,
                    @SerializedName("AccountRecordId")
                    var accountRecordId: String? = null
            )
        }

        data class Footer(
                @SerializedName("signature")
                var signature: String? = ""
        )
    }
}
