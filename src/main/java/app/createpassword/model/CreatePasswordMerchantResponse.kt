package app.createpassword.model

import com.a2a.madfooatcom.application.data.model.Result

/**
 * Every field defaults to an empty object or value but is still nullable, so code reading a parsed
 * response must handle null.
 */
data class CreatePasswordMerchantResponse(
    @e.g.c.w.b("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @e.g.c.w.b("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @e.g.c.w.b("Body")
        var body: Body? = Body(),
        @e.g.c.w.b("Footer")
        var footer: Footer? = Footer(),
        @e.g.c.w.b("Header")
        var header: Header? = Header()
    ) {
        /**
         * Has no fields, so nothing under Body is kept.
         */
        class Body

        data class Footer(
            @e.g.c.w.b("Signature")
            var signature: String? = ""
        )

        /**
         * Key strings must match the wire names exactly, spelling included.
         */
        data class Header(
            @e.g.c.w.b("GuidID")
            var guidID: String? = "",
            @e.g.c.w.b("ReferanceNumber")
            var referanceNumber: Any? = Any(),
            @e.g.c.w.b("Result")
            var result: Result? = Result(),
            @e.g.c.w.b("SessionID")
            var sessionID: Any? = Any(),
            @e.g.c.w.b("SrvID")
            var srvID: Int? = 0,
            @e.g.c.w.b("TimeStamp")
            var timeStamp: String? = ""
        )
    }

    data class ErrorMsg(
        @e.g.c.w.b("ADesc")
        var aDesc: String? = "",
        @e.g.c.w.b("EDesc")
        var eDesc: String? = "",
        @e.g.c.w.b("ErrorCode")
        var errorCode: Int? = 0
    )
}
