/*
 * Describes, for Gson, the nested JSON body of a notification allow request keyed by OPID: an
 * a2ARequest holding Header, Body and Footer. Every level defaults to a fresh instance and every
 * leaf to 0 or an empty string, so a no-argument constructor yields a complete tree that callers
 * then fill in.
 */
package app.merchant.notification

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class AllowNotificationMerchantPostData(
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
                @field:SerializedName("OPID")
                var OPID: Int? = 0,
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
