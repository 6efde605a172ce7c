package app.merchant.notification

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

/**
 * Every property has a default, so Kotlin generates a no-arg constructor and a fresh instance
 * already holds non-null nested objects. The fields are still nullable vars, so readers must
 * null-check them.
 */
data class AllowNotificationResponse(
        @b("A2AResponse") var a2AResponse: A2AResponse? = A2AResponse(),
        @b("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
            @b("Body") var body: A2AResponseBody? = A2AResponseBody(),
            @b("Footer") var footer: Footer? = Footer(),
            @b("Header") var header: Header? = Header()
    ) {
        /**
         * This is a plain class with no fields, so it uses identity equality. Two A2AResponse
         * values are therefore equal only when they share the same body instance.
         */
        class A2AResponseBody
        data class Footer(
                @b("Signature") var signature: String? = ""
        )

        data class Header(
                @b("GuidID") var guidID: String? = "",
                @b("ReferanceNumber") var referanceNumber: Any? = Any(),
                @b("RegionCode") var regionCode: String? = "",
                @b("Result") var result: Result? = Result(),
                @b("SessionID") var sessionID: Any? = Any(),
                @b("SrvID") var srvID: Int? = 0,
                @b("TimeStamp") var timeStamp: String? = ""
        )
    }

    data class ErrorMsg(
            @b("ADesc") var aDesc: String? = "",
            @b("EDesc") var eDesc: String? = "",
            @b("ErrorCode") var errorCode: Int? = 0
    )
}
