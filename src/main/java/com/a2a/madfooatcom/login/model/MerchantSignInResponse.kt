package com.a2a.madfooatcom.login.model

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b

/**
 * Every property has a default, so the no-argument constructor builds the whole tree, yet the
 * types stay nullable and readers must still null-check.
 */
data class MerchantSignInResponse(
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
            @b("CustProfile")
            var custProfile: List<MerchantCustProfile>? = listOf()
        )

        data class Footer(
            @b("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so a value of any kind fits; their default
         * is a bare object, not null.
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
