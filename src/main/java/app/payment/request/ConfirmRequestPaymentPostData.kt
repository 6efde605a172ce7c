package app.payment.request

import app.model.header.Header
import e.g.c.w.b

data class ConfirmRequestPaymentPostData(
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
        /**
         * StepNumber, like Amount and Fees, is a String, so any numeric value is formatted before
         * it is set.
         */
        data class Body(
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @b("StepNumber")
            var stepNumber: String? = "",
            @b("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class CustProfile(
                @b("MobileNumber")
                var mobileNumber: String? = ""
            )

            /**
             * ReferanceNumber is a String here, while the response header carries it as Any.
             */
            data class Transaction(
                @b("Amount")
                var amount: String? = "",
                @b("Fees")
                var fees: String? = "",
                @b("ReferanceNumber")
                var referanceNumber: String? = ""
            )
        }

        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )
    }
}
