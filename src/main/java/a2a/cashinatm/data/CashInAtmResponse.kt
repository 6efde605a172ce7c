package a2a.cashinatm.data

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

data class CashInATMResponse(
    @b("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @b("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * Keys here start with a capital, unlike the request's body, footer and header keys.
     */
    data class A2AResponse(
        @b("Body")
        var body: ResponseBody? = ResponseBody(),
        @b("Footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        /**
         * Declares no fields, so it holds no body data.
         */
        class ResponseBody

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so their contents get no fixed type.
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
        )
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
