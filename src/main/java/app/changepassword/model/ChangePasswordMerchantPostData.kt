package app.changepassword.model

import app.model.header.Header
import e.g.c.w.b

/**
 * This uses the same envelope and lowercase keys as ChangePasswordCustomerPostData; only
 * CustProfile differs.
 */
data class ChangePasswordMerchantPostData(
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
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * Unlike the customer variant, the merchant is identified by OPID alone, with no
             * MobileNumber or SubID.
             */
            data class CustProfile(
                    @b("OPID")
                    var oPID: String? = "",
                    @b("Password")
                    var password: String? = "",
                    @b("PasswordOld")
                    var passwordOld: String? = ""
            )
        }

        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )
    }
}
