package app.payment.request

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

/**
 * Every property has a default, so RequestPaymentResponse() builds a full tree: nested objects
 * present, strings empty, numbers zero. Properties stay nullable, so readers still need null
 * checks.
 */
data class RequestPaymentResponse(
    @b("A2AResponse")
    val a2AResponse: A2AResponse? = A2AResponse(),
    @b("ErrorMsg")
    val errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @b("Body")
        val body: Body? = Body(),
        @b("Footer")
        val footer: Footer? = Footer(),
        @b("Header")
        val header: Header? = Header()
    ) {
        data class Body(
            @b("OTPlength")
            val oTPlength: OTPlength? = OTPlength()
        ) {
            /**
             * length defaults to 0, so a zero cannot be told apart from a missing value.
             */
            data class OTPlength(
                @b("length")
                val length: Int? = 0
            )
        }

        data class Footer(
            @b("Signature")
            val signature: String? = ""
        )

        data class Header(
            @b("GuidID")
            val guidID: String? = "",
            @b("ReferanceNumber")
            val referanceNumber: Any? = Any(),
            @b("Result")
            val result: Result? = Result(),
            @b("SessionID")
            val sessionID: Any? = Any(),
            @b("SrvID")
            val srvID: Int? = 0,
            @b("TimeStamp")
            val timeStamp: String? = ""
        )
    }

    data class ErrorMsg(
        @b("ADesc")
        val aDesc: String? = "",
        @b("EDesc")
        val eDesc: String? = "",
        @b("ErrorCode")
        val errorCode: Int? = 0
    )
}
