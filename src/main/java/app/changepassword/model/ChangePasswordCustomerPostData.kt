package app.changepassword.model

import app.model.header.Header
import e.g.c.w.b

/**
 * Every level defaults to a new instance and every string to "", so
 * ChangePasswordCustomerPostData() builds the whole nesting with nothing null.
 */
data class ChangePasswordCustomerPostData(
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
             * The customer is identified by MobileNumber plus SubID; the new and old passwords
             * travel together.
             */
            data class CustProfile(
                    @b("MobileNumber")
                    var mobileNumber: String? = "",
                    @b("Password")
                    var password: String? = "",
                    @b("PasswordOld")
                    var passwordOld: String? = "",
                    @b("SubID")
                    var subID: String? = ""
            )
        }

        /**
         * The signature defaults to a bare Any(), not a string.
         */
        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )
    }
}
