/*
 * Same request shape as the merchant variant, with every nested level and leaf defaulted so a
 * no-argument constructor builds a complete tree for Gson. The only difference is that the
 * notification is keyed by CustID rather than OPID.
 */
package app.merchant.notification

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class AllowNotificationPostData(
    @field:SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @field:SerializedName("Body")
        var body: Body? = Body(),
        @field:SerializedName("Footer")
        var footer: Footer? = Footer(),
        @field:SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @field:SerializedName("Notification")
            var notification: Notification? = Notification()
        ) {
            data class Notification(
                @field:SerializedName("CustID")
                var CustID: Int? = 0,
                @field:SerializedName("IsAllow")
                var IsAllow: String? = "",
                @field:SerializedName("Token")
                var Token: String? = ""
            )
        }

        data class Footer(
            @field:SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
