package app.a2a.language.sms

import e.g.c.w.b

/**
 * Both A2AResponse and ErrorMsg default to fresh objects, so neither is null after construction,
 * and an untouched part is told apart only by its field values.
 */
data class GetCustomerLanguageSMSResponse(

        @b("A2AResponse")
        var a2AResponse: A2AResponse = A2AResponse(),

        @b("ErrorMsg")
        var errorMsg: ErrorMsg = ErrorMsg()
) {
        data class A2AResponse(

                @b("Body")
                var body: A2AResponse.Body = A2AResponse.Body(),

                @b("Footer")
                var footer: A2AResponse.Footer = A2AResponse.Footer(),

                @b("Header")
                var header: A2AResponse.Header = A2AResponse.Header()
        ) {

                data class Body(

                        @b("CustProfile")
                        var custProfile: CustProfile = CustProfile()
                ) {

                        data class CustProfile(
                                @b("Language")
                                var language: String = ""
                        )
                }

                data class Footer(
                        @b("Signature")
                        var signature: String = ""
                )

                /**
                 * Declared here rather than reusing app.model.header.Header, which the request
                 * sends.
                 */
                data class Header(

                        @b("GuidID")
                        var guidID: String = "",

                        @b("ReferanceNumber")
                        var referanceNumber: Any? = Any(),

                        @b("Result")
                        var result: A2AResponse.Header.Result = A2AResponse.Header.Result(),

                        @b("SessionID")
                        var sessionID: Any? = Any(),

                        @b("SrvID")
                        var srvID: Int = 0,

                        @b("TimeStamp")
                        var timeStamp: String = ""
                ){

                        /**
                         * Same three fields as ErrorMsg; errorCode defaults to 0, so an unset code
                         * reads the same as a supplied 0.
                         */
                        data class Result(

                                @b("ADesc")
                                var aDesc: String = "",

                                @b("EDesc")
                                var eDesc: String = "",

                                @b("ErrorCode")
                                var errorCode: Int = 0
                        )
                }
        }

        data class ErrorMsg(

                @b("ADesc")
                var aDesc: String = "",

                @b("EDesc")
                var eDesc: String = "",

                @b("ErrorCode")
                var errorCode: Int = 0
        )
}
