package app.cashout.a2a

import e.g.c.w.b

/**
 * Both parts default to empty instances rather than null, so a null check alone cannot tell
 * whether either was filled in.
 */
data class CashOutAgentMerchantResponse (
    @b("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @b("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @b("Body")
        var body: Body? = Body(),
        @b("Footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @b("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @b("OTPlength")
            var oTPlength: OTPlength? = OTPlength()
        ) {
            data class Authenticate(
                @b("UTR")
                var uTR: String? = ""
            )
            data class OTPlength(
                @b("length")
                var length: Int? = 0
            )
        }
        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )
        /**
         * referanceNumber and sessionID are typed Any? and default to a bare Any() rather than
         * null, so reading them needs a type check.
         */
        data class Header(
            @b("GuidID")
            var guidID: String? = "",
            @b("ReferanceNumber")
            var referanceNumber: Any? = Any(),
            @b("Result")
            var result: Result? = Result(),
            @b("SessionID")
            var sessionID: Any? = Any(),
            @b("SrvID")
            var srvID: Int? = 0,
            @b("TimeStamp")
            var timeStamp: String? = ""
        ) {
            /**
             * errorCode defaults to 0, so an unset result and one carrying 0 look the same.
             */
            data class Result(
                @b("ADesc")
                var aDesc: String? = "",
                @b("EDesc")
                var eDesc: String? = "",
                @b("ErrorCode")
                var errorCode: Int? = 0
            )
        }
    }

    data class ErrorMsg(
        @b("ADesc")
        var aDesc: String? = "",
        @b("EDesc")
        var eDesc: String? = "",
        @b("ErrorCode")
        var errorCode: Int? = 0
    )
}
