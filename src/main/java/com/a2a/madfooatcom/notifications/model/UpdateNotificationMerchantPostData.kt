/*
 * Holds the request that Gson writes to update one merchant notification. Its body names the
 * message by MsgId and carries the read flag and the OPID, next to the shared header and a footer
 * signature.
 */
package com.a2a.madfooatcom.notifications.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class UpdateNotificationMerchantPostData(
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
            @SerializedName("Notification")
            var notification: Notification? = Notification()
        ) {
            /**
             * The read flag is a String sent under the key "isRead", so it goes out exactly as
             * set, and an unset flag goes out as an empty string.
             */
            data class Notification(
                @SerializedName("isRead")
                var read: String? = "",
                @SerializedName("MsgId")
                var msgId: String? = "",
                @SerializedName("OPID")
                var OPID: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
