package a2a.cashinatm.data

import app.model.header.Header
import e.g.c.w.b

/**
 * Every nested part defaults to a new instance, so a freshly built request already has body,
 * footer and header objects to fill in.
 */
data class CashInATMPostData(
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
            /**
             * These fields start null, while the CustProfile strings start empty.
             */
            data class Authenticate(
                @b("PIN")
                var pIN: String? = null,
                @b("LWTD")
                var lWTD: Boolean? = null,
                @b("LWPT")
                var lWPT: Boolean? = null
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
        }

        /**
         * The signature defaults to a plain Any instance, not null.
         */
        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )
    }
}
