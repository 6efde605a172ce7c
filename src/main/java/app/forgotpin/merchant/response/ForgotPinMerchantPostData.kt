package app.forgotpin.merchant.response

import app.model.header.Header
import e.g.c.w.b

data class ForgotPinMerchantPostData(
    @b("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * Header is app.model.header.Header, not the Header nested in ForgotPinCustomerResponse.
     */
    data class A2ARequest(
        @b("body")
        var body: Body? = Body(),
        @b("footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            data class CustProfile(
                @b("Email")
                var email: String? = ""
            )
        }

        /**
         * The signature defaults to a bare Any() instance, not null.
         */
        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )
    }
}
