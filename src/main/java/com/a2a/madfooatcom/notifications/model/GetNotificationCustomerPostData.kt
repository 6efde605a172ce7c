/*
 * Gson request model for fetching a customer's notifications, serialised as a2ARequest holding a
 * header, a body with Notification.CustID, and a footer signature. Every nested level defaults to
 * a new instance, so callers can assign fields through safe calls without building the parent
 * objects first.
 */
package com.a2a.madfooatcom.notifications.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class GetNotificationCustomerPostData(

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
            data class Notification(
                @SerializedName("CustID")
                var custID: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
