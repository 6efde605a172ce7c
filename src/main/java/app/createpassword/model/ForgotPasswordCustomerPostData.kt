package app.createpassword.model

import app.model.header.Header

data class ForgotPasswordCustomerPostData(
    @e.g.c.w.b("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * Keys are case-sensitive here: body and footer are lowercase while Header is capitalised,
     * unlike the response model.
     */
    data class A2ARequest(
        @e.g.c.w.b("body")
        var body: Body? = Body(),
        @e.g.c.w.b("footer")
        var footer: Footer? = Footer(),
        @e.g.c.w.b("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @e.g.c.w.b("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * Both fields default to empty strings.
             */
            data class CustProfile(
                @e.g.c.w.b("MobNumber")
                var mobNumber: String? = "",
                @e.g.c.w.b("PIN")
                var PIN: String? = ""
            )
        }

        data class Footer(
            @e.g.c.w.b("signature")
            var signature: String? = ""
        )
    }
}
