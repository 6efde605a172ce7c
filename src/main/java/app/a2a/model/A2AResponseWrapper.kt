package app.a2a.model

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

class A2AResponseWrapper(
    @b("A2AResponse")
    var a2aResponse: A2AResponse = A2AResponse()
) {
    data class A2AResponse(
        @b("Body")
        var body: Body? = Body(),
        @b("Footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        /**
         * Body has no fields, so it carries no data.
         */
        class Body

        /**
         * Signature defaults to null, not an empty string.
         */
        data class Footer(
            @b("Signature")
            var signature: String? = null
        )

        /**
         * ReferanceNumber and SessionID are Any? so they take values of any type.
         */
        data class Header(
            @b("GuidID")
            var guidID: String? = "",
            @b("ReferanceNumber")
            var referanceNumber: Any? = "",
            @b("RegionCode")
            var regionCode: String? = "",
            @b("Result")
            var result: Result? = Result(),
            @b("SessionID")
            var sessionID: Any? = "",
            @b("SrvID")
            var srvID: Int? = 0,
            @b("TimeStamp")
            var timeStamp: String? = ""
        )
    }
}
