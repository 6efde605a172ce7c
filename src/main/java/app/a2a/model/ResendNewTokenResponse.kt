package app.a2a.model

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

/**
 * With every field defaulted, the no-argument constructor gives a full tree of empty strings,
 * zeros and empty lists.
 */
data class ResendNewTokenResponse(
    @b("A2AResponse")
    var a2AResponse: A2AResponse = A2AResponse(),
    @b("ErrorMsg")
    var errorMsg: ErrorMsg = ErrorMsg()
) {
    data class A2AResponse(
        @b("Body")
        var body: Body = Body(),
        @b("Footer")
        var footer: Footer = Footer(),
        @b("Header")
        var header: Header = Header()
    ) {
        data class Body(
            @b("Authenticate")
            var authenticate: Authenticate = Authenticate(),
            @b("CustProfile")
            var custProfile: CustProfile = CustProfile(),
            @b("OtpTimer")
            var otpTimer: List<OtpTimer> = listOf(),
            @b("OTPlength")
            var oTPlength: OTPlength = OTPlength()
        ) {
            data class Authenticate(
                @b("UTR")
                var uTR: String = ""
            )
            data class CustProfile(
                @b("MobileNumber")
                var mobileNumber: String = "",
                @b("SubID")
                var subID: Int? = 0
            )
            data class OTPlength(
                @b("length")
                var length: Int = 0
            )
            data class OtpTimer(
                @b("ADesc")
                var aDesc: String = "",
                @b("AValue")
                var aValue: String = "",
                @b("EDesc")
                var eDesc: String = "",
                @b("EValue")
                var eValue: String = ""
            )
        }
        data class Footer(
            @b("Signature")
            var signature: String = ""
        )
        /**
         * This Header is a separate class from app.core.model.header.Header used in the request.
         */
        data class Header(
            @b("GuidID")
            var guidID: String = "",
            @b("ReferanceNumber")
            var referanceNumber: Any = Any(),
            @b("RegionCode")
            var regionCode: String = "",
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

    data class ErrorMsg(
        @b("ADesc")
        var aDesc: String = "",
        @b("EDesc")
        var eDesc: String = "",
        @b("ErrorCode")
        var errorCode: Int? = 0
    )
}
