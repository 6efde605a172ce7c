package app.forgotpin.merchant.response

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

/**
 * Every property is nullable but defaults to a filled instance, so a no-argument call builds the
 * whole tree with empty strings, zeros and an empty timer list. Code reading a parsed result must
 * still handle null.
 */
data class ForgotPinCustomerResponse(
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
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @b("OTPlength")
            var oTPlength: OTPlength? = OTPlength(),
            @b("OtpTimer")
            var otpTimer: List<OtpTimer>? = listOf()
        ) {
            data class Authenticate(
                @b("UTR")
                var uTR: String? = ""
            )

            data class CustProfile(
                @b("MobileNumber")
                var mobileNumber: String? = "",
                @b("SubID")
                var subID: Int? = 0
            )

            /**
             * Because the default is 0, a zero length looks the same as one never set.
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
         * ReferanceNumber and SessionID are typed Any, so any value fits. Their default is a bare
         * Any() rather than null.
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
