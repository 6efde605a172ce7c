package app.history.request

import app.model.header.Header
import e.g.c.w.b

/**
 * Every field has a default, so an empty instance can be built and then filled in field by field.
 */
data class HistoryConfrimationPostData(
        @b("A2ARequest")
        var a2ARequest: A2ARequest = A2ARequest()
) {
    data class A2ARequest(
            @b("body")
            var body: Body = Body(),
            @b("footer")
            var footer: Footer = Footer(),
            @b("header")
            var header: Header = Header()
    ) {
        data class Body(
                @b("CustProfile")
                var custProfile: CustProfile = CustProfile()
        ) {
            data class CustProfile(
                    @b("MsgId")
                    var msgId: String = "",
                    @b("SubID")
                    var subID: Int = 0
            )
        }

        /**
         * This key string is lower-case "signature", unlike the capitalized one in the transaction
         * history request.
         */
        data class Footer(
                @b("signature")
                var signature: String = ""
        )
    }
}
