package app.cashout.a2a

import app.model.header.Header
import e.g.c.w.b

data class CashOutAgentPostData (
    @b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * header uses the shared Header type from app.model.header, not a nested class. These
     * annotated names are lower-case, unlike the capitalised ones in the response.
     */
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
            var custProfile: CustProfile? = CustProfile(),
            @b("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class Authenticate(
                @b("PIN")
                var pIN: String? = "",
                @b("LWPT")
                var lWPT: Boolean? = false,
                @b("LWTD")
                var lWTD: Boolean? = false
            )
            data class CustProfile(
                @b("MobileNumber")
                var mobileNumber: String? = "",
                @b("SreviceName")
                var sreviceName: String? = "",
                @b("SubID")
                var subID: String? = "",
                @b("DdtrAccID")
                var ddtrAccID: String? = "",
                @b("MobNoSender")
                var mobNoSender: String? = ""
            )
            /**
             * amount is held as a String, so the number is formatted before it is set here.
             */
            data class Transaction(
                @b("Amount")
                var amount: String? = ""
            )
        }

        /**
         * signature defaults to a bare Any(), not null.
         */
        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )
    }
}
