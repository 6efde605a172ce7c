package app.fees.model

import app.model.header.Header
import e.g.c.w.b

/**
 * Every section defaults to a fresh instance, so a request built with no arguments already holds
 * body, footer and header objects, not nulls.
 */
data class Merchant2MerchantQrPostData(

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
            var custProfile: CustProfile? = CustProfile(),

            @b("ExtraData")
            var extraData: String? = "",

            @b("Transaction")
            var transaction: Transaction? = Transaction(),

            @b("ReceiverProfile")
            var receiverProfile: ReceiverProfile? = ReceiverProfile()
        ) {
            /**
             * These fields default to null, while the sibling classes default to empty strings, so
             * default-built output differs between them.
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

                @b("DdtrAccID")
                var DdtrAccID: String? = "",

                @b("SubID")
                var subID: String? = ""
            )

            data class ReceiverProfile(

                @b("CdtrAcct")
                var CdtrAcct: String? = "",

                @b("CdtrBic")
                var CdtrBic: String? = ""
            )

            /**
             * Amounts are kept as strings here, though the response carries them as Double.
             */
            data class Transaction(

                @b("Amount")
                var amount: String? = "",

                @b("TotalAmount")
                var totalAmount: String? = "",

                @b("Fees")
                var fees: String? = ""
            )
        }

        data class Footer(
            @b("signature")
            var signature: String? = null
        )
    }
}
