package app.fees.model

import app.model.header.Header

data class Merchant2MerchantPostData(

    @e.g.c.w.b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {

    /**
     * Each part defaults to its own new instance, so a freshly built request already holds a
     * complete tree for callers to fill.
     */
    data class A2ARequest(

        @e.g.c.w.b("body")
        var body: Body? = Body(),


        @e.g.c.w.b("footer")
        var footer: Footer? = Footer(),


        @e.g.c.w.b("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @e.g.c.w.b("Authenticate")
            var authenticate: Authenticate? = Authenticate(),

            @e.g.c.w.b("CustProfile")
            var custProfile: CustProfile? = CustProfile(),

            @e.g.c.w.b("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class Transaction(

                @e.g.c.w.b("Amount")
                var amount: String? = ""
            )

            /**
             * PIN and the two flags start as null, while OPID starts as an empty string.
             */
            data class Authenticate(

                @e.g.c.w.b("PIN")
                var pIN: String? = null,
                @e.g.c.w.b("LWTD")
                var lWTD: Boolean? = null,
                @e.g.c.w.b("LWPT")
                var lWPT: Boolean? = null,
                @e.g.c.w.b("OPID")
                var oPID: String? = ""
            )

            data class CustProfile(
                @e.g.c.w.b("Alias")
                var alias: String? = "",

                @e.g.c.w.b("MerchantID")
                var merchantID: String? = "",

                @e.g.c.w.b("OPID")
                var oPID: String? = ""
            )
        }

        /**
         * Signature starts as null and is set nowhere in this class.
         */
        data class Footer(
            @e.g.c.w.b("signature")
            var signature: String? = null
        )
    }
}
