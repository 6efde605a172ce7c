package app.fees.model

import e.g.c.w.b

/**
 * Both parts default to empty instances, with errorCode 0, so an object being present does not
 * show which part was filled.
 */
data class Merchant2MerchantQrResponse(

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

            @b("Amount")
            var amount: Double? = 0.0,

            @b("Fees")
            var fees: Double? = 0.0,

            @b("JMPRefernceNumber")
            var jMPRefernceNumber: String? = "",

            @b("ReferanceNumber")
            var referanceNumber: String? = "",

            @b("TotalAmount")
            var totalAmount: Double? = 0.0
        )

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )

        /**
         * This is the nested Header, not app.model.header.Header used by the request.
         */
        data class Header(

            @b("GuidID")
            var guidID: String? = "",

            @b("ReferanceNumber")
            var referanceNumber: String? = "",

            @b("Result")
            var result: Result? = Result(),

            @b("SessionID")
            var sessionID: Any? = Any(),

            @b("SrvID")
            var srvID: Int? = 0,

            @b("TimeStamp")
            var timeStamp: String? = ""
        ) {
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

    /**
     * This has the same fields as Header.Result but sits beside A2AResponse.
     */
    data class ErrorMsg(

        @b("ADesc")
        var aDesc: String? = "",

        @b("EDesc")
        var eDesc: String? = "",

        @b("ErrorCode")
        var errorCode: Int? = 0
    )
}
