package app.privacy.policy.model

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Each
 * nested part starts as a filled instance rather than null, yet every property stays nullable and
 * may still be set to null.
 */
data class PrivacyPolicyResponse(
        @b("A2ARequest")
        var a2ARequest: A2ARequest? = A2ARequest(),
        @b("A2AResponse")
        var a2AResponse: A2AResponse? = A2AResponse(),
        @b("ErrorMsg")
        var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * These nested types reuse the names Body, Footer and Header from A2AResponse but are
     * different types. Refer to them by qualified name, such as A2ARequest.Header, to avoid mixing
     * them up.
     */
    data class A2ARequest(
            @b("Body")
            var body: Body? = Body(),
            @b("Footer")
            var footer: Footer? = Footer(),
            @b("Header")
            var header: Header? = Header()
    ) {
        data class Body(
                @b("LookUpName")
                var lookUpName: String? = ""
        )

        /**
         * The signature here is typed Any, while the response Footer's is String. Each default is
         * a fresh Any(), so two default Footers never compare equal.
         */
        data class Footer(
                @b("Signature")
                var signature: Any? = Any()
        )

        /**
         * connectorID defaults to a fresh Any(), so the generated equals never matches two default
         * Headers.
         */
        data class Header(
                @b("bankCode")
                var bankCode: String? = "",
                @b("channel")
                var channel: String? = "",
                @b("connectorID")
                var connectorID: Any? = Any(),
                @b("device")
                var device: String? = "",
                @b("deviceID")
                var deviceID: String? = "",
                @b("deviceToken")
                var deviceToken: String? = "",
                @b("guidID")
                var guidID: String? = "",
                @b("ipAddress")
                var ipAddress: String? = "",
                @b("methodName")
                var methodName: String? = "",
                @b("password")
                var password: String? = "",
                @b("payType")
                var payType: String? = "",
                @b("regionCode")
                var regionCode: String? = "",
                @b("serviceID")
                var serviceID: Int? = 0,
                @b("srvID")
                var srvID: String? = "",
                @b("timeStamp")
                var timeStamp: String? = "",
                @b("userID")
                var userID: String? = "",
                @b("walletID")
                var walletID: Int? = 0
        )
    }

    data class A2AResponse(
            @b("Body")
            var body: Body? = Body(),
            @b("Footer")
            var footer: Footer? = Footer(),
            @b("Header")
            var header: Header? = Header()
    ) {
        /**
         * An empty-list default means a Body built without arguments holds no lookups instead of
         * null.
         */
        data class Body(
                @b("PrivacyPolicy")
                var privacyPolicy: List<BaseLookup>? = listOf()
        )

        data class Footer(
                @b("Signature")
                var signature: String? = ""
        )

        /**
         * referanceNumber and sessionID default to fresh Any() objects, so two default Headers are
         * never equal.
         */
        data class Header(
                @b("GuidID")
                var guidID: String? = "",
                @b("ReferanceNumber")
                var referanceNumber: Any? = Any(),
                @b("RegionCode")
                var regionCode: String? = "",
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
