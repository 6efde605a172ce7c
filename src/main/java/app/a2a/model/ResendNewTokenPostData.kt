package app.a2a.model

import app.core.model.header.Header
import e.g.c.w.b

/**
 * Every level defaults to an empty instance, so ResendNewTokenPostData() already holds body,
 * footer and header objects.
 */
data class ResendNewTokenPostData(
    @b("A2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()
){
    data class A2ARequest(
        @b("body")
        var body: Body = Body(),
        @b("footer")
        var footer: Footer = Footer(),
        @b("Header")
        var header: Header = Header()
    ) {
        data class Body(
            @b("CustProfile")
            var custProfile: CustProfile = CustProfile()
        ) {
            data class CustProfile(
                @b("MobileNumber")
                var mobileNumber: String? = null,
                @b("Email")
                var email: String? = null
            )
        }
        data class Footer(
            @b("signature")
            var signature: Any = Any()
        )
    }
}
