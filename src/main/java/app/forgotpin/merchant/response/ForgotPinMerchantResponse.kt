package app.forgotpin.merchant.response

import e.g.c.w.b

/**
 * Every property has a default, so a no-argument constructor exists and a new instance already
 * holds a full tree of empty objects rather than nulls. The fields stay nullable, so readers must
 * still handle null.
 */
data class ForgotPinMerchantResponse(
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
            @b("OPID")
            var oPID: OPID ? = OPID(),
            @b("OTPlength")
            var oTPlength: OTPlength? = OTPlength(),
            @b("OtpTimer")
            var otpTimer: List<OtpTimer>? = listOf(),
            @b("Email")
            var email: String ? = ""
        ) {
            data class Authenticate(
                @b("UTR")
                var uTR: String? = ""
            )

            data class OPID(
                @b("OPID")
                var oPID: Int? = 0
            )

            /**
             * The default length is 0, so a 0 does not show whether a length was set.
             */
            data class OTPlength(
                @b("length")
                var length: Int? = 0
            )

            data class OtpTimer(
                @b("ADesc")
                var aDesc: String? = "",
                @b("AValue")
                var aValue: String? = "",
                @b("EDesc")
                var eDesc: String? = "",
                @b("EValue")
                var eValue: String? = ""
            )
        }

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID default to a bare Any(), not null, so a null check cannot
         * tell whether they were set.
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
             * Inside Header, this name shadows kotlin.Result.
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
