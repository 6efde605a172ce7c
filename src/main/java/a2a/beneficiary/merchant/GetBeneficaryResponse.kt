package a2a.beneficiary.merchant

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import e.g.c.w.b

/**
 * Every property has a default, so a no-argument instance holds empty, non-null sections. The
 * types stay nullable, so readers still need null checks.
 */
data class GetBeneficaryResponse(
    @b("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),

    @b("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()

) {
    data class ErrorMsg(
        @b("ADesc")
        var aDesc: String? = "",
        @b("EDesc")
        var eDesc: String? = "",
        @b("ErrorCode")
        var errorCode: Int? = 0
    )

    data class A2AResponse(
        @b("Body")
        var body: Body? = Body(),
        @b("Footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @b("Beneficiary")
            var beneficiary: List<Beneficiary?>? = emptyList()

        )

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID default to a plain Any(), which is neither null nor a
         * string, so check their type before use.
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

}
