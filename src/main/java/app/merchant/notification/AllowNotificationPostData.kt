package app.merchant.notification

import app.model.header.Header
import e.g.c.w.b

/**
 * Each level defaults to a fresh instance, so a no-argument construction yields a full tree whose
 * leaves are 0 or "".
 */
data class AllowNotificationPostData(
    @field:b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @field:b("Body")
        var body: Body? = Body(),
        @field:b("Footer")
        var footer: Footer? = Footer(),
        @field:b("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @field:b("Notification")
            var notification: Notification? = Notification()
        ) {
            /**
             * This carries CustID where the merchant variant carries OPID, and both default to 0.
             */
            data class Notification(
                @field:b("CustID")
                var CustID: Int? = 0,
                @field:b("IsAllow")
                var IsAllow: String? = "",
                @field:b("Token")
                var Token: String? = ""
            )
        }

        data class Footer(
            @field:b("Signature")
            var signature: String? = ""
        )
    }
}
