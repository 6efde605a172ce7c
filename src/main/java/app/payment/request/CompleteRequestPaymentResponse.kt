package app.payment.request

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.requestpayment.model.CompleteRequestPaymentBody
import e.g.c.w.b

data class CompleteRequestPaymentResponse(
    @b("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @b("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * Keys on this side are capitalised ("A2AResponse", "Body", "Footer"), unlike the lowercase
     * keys in the request classes.
     */
    data class A2AResponse(
        @b("Body")
        var body: CompleteRequestPaymentBody? = CompleteRequestPaymentBody(),
        @b("Footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )

        /**
         * This nested Header is separate from the app.model.header.Header used by the requests.
         * ReferanceNumber and SessionID are typed Any, so readers must check the runtime type.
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
