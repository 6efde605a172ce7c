package app.payment.request

import app.model.header.Header
import e.g.c.w.b

/**
 * Every property defaults to an empty instance or empty string, so a no-arg constructor call
 * builds the whole nested tree and leaves can be set without null checks.
 */
data class CompleteRequestPaymentPostData(
    @b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @b("body")
        var body: Body? = Body(),
        @b("footer")
        var footer: Footer? = Footer(),
        @b("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @b("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            data class Authenticate(
                @b("OTP")
                var oTP: String? = ""
            )

            data class CustProfile(
                @b("MobileNumber")
                var mobileNumber: String? = ""
            )
        }

        /**
         * The signature defaults to a bare Any() rather than null.
         */
        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )
    }
}
