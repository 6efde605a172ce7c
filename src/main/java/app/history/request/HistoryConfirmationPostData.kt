/*
 * Gson request that sends a MsgId and a SubID in body.CustProfile, a footer signature and a
 * Header, under the A2ARequest key.
 */
package app.history.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class HistoryConfirmationPostData(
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
                @SerializedName("CustProfile")
                var custProfile: CustProfile = CustProfile()
        ) {
            data class CustProfile(
                    @SerializedName("MsgId")
                    var msgId: String = "",
                    @SerializedName("SubID")
                    var subId: Int = 0
            )
        }

        data class Footer(
                @SerializedName("signature")
                var signature: String = ""
        )
    }
}
