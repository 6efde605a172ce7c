package app.about.data

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

/**
 * Every property is nullable with a non-null default, so values assigned from outside still need
 * null checks.
 */
data class AboutResponse(
    @b("A2ARequest") var a2ARequest: A2ARequest? = A2ARequest(),
    @b("A2AResponse") var a2AResponse: A2AResponse? = A2AResponse(),
    @b("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2ARequest(
        @b("body") var body: Body? = Body(),
        @b("footer") var footer: Footer? = Footer(),
        @b("header") var header: Header? = Header()
    ) {

        data class Header(
            @b("bankCode") var bankCode: String? = "",
            @b("channel") var channel: String? = "",
            @b("connectorID") var connectorID: Any? = Any(),
            @b("device") var device: String? = "",
            @b("deviceID") var deviceID: String? = "",
            @b("deviceToken") var deviceToken: String? = "",
            @b("guidID") var guidID: String? = "",
            @b("ipAddress") var ipAddress: String? = "",
            @b("methodName") var methodName: String? = "",
            @b("password") var password: String? = "",
            @b("payType") var payType: String? = "",
            @b("regionCode") var regionCode: String? = "",
            @b("serviceID") var serviceID: Int? = 0,
            @b("srvID") var srvID: String? = "",
            @b("timeStamp") var timeStamp: String? = "",
            @b("userID") var userID: String? = "",
            @b("walletID") var walletID: Int? = 0
        )

        data class Body(
            @b("LookUpName") var lookUpName: String? = ""
        )

        data class Footer(
            @b("signature") var signature: Any? = Any()
        )
    }

    data class A2AResponse(
        @b("Body") var body: Body? = Body(),
        @b("Footer") var footer: Footer? = Footer(),
        @b("Header") var header: Header? = Header()
    ) {
        data class Header(
            @b("guidID") var guidID: String? = "",
            @b("referanceNumber") var referanceNumber: Any? = Any(),
            @b("regionCode") var regionCode: String? = "",
            @b("result") var result: Result? = Result(),
            @b("sessionID") var sessionID: Any? = Any(),
            @b("srvID") var srvID: Int? = 0,
            @b("timeStamp") var timeStamp: String? = ""
        )

        data class Body(
            @b("About") var about: List<BaseLookup>? = emptyList()
        )

        data class Footer(
            @b("Signature") var signature: String? = ""
        )
    }

    /**
     * ErrorMsg sits beside A2AResponse, not inside it, so error details are read from the top
     * level.
     */
    data class ErrorMsg(
        @b("ADesc") var aDesc: String? = "",
        @b("EDesc") var eDesc: String? = "",
        @b("ErrorCode") var errorCode: Int? = 0
    )
}
