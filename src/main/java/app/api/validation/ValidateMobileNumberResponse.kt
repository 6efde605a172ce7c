package app.api.validation

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

data class ValidateMobileNumberResponse (
    @b("A2AResponse")
    var a2AResponse: A2AResponse = A2AResponse(),

    @b("ErrorMsg")
    var errorMsg: ErrorMsg = ErrorMsg()

){
    data class A2AResponse (
        @b("Body")
        var body: ResponseBody = ResponseBody(),

        @b("Footer")
        var footer: Footer = Footer(),

        @b("Header")
        var header: Header = Header()
    ){

        /**
         * Declares no properties, so this response exposes no body data.
         */
        class ResponseBody

        data class Footer (
            @b("Signature")
            var signature: String = ""
        )

        /**
         * This nested Header is a separate type from the app.model.header.Header used in the
         * request.
         */
        data class Header (
            @b("GuidID")
            var guidID: String = "",

            @b("ReferanceNumber")
            var referanceNumber: Any = Any(),

            @b("Result")
            var result: Result = Result(),

            @b("SessionID")
            var sessionID: Any = Any(),

            @b("SrvID")
            var srvID: Int? = 0,

            @b("TimeStamp")
            var timeStamp: String = ""
        )
    }

    data class ErrorMsg (
        @b("ADesc")
        var aDesc: String = "",

        @b("EDesc")
        var eDesc: String = "",

        @b("ErrorCode")
        var errorCode: Int? = 0
    )
}
