package app.model

import app.model.header.Header
import e.g.c.w.b

/**
 * Every property has a default, so a no-argument instance already holds the full nested request.
 */
data class ReturnPaymentPostData(
    @b("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
){
    /** Return Payment Data*/
    data class A2ARequest(
        @b("body") var body: Body? = Body(),
        @b("header") var header: Header? = Header()
    ){
        /**
         * FlagSender defaults to the string "0".
         */
        data class Body(
            @b("Transaction") var transaction: Transaction? = Transaction(),
            @b("CustProfile") var custProfile: CustProfile? = CustProfile(),
            @b("Authenticate") var authenticate: Authenticate? = Authenticate(),
            @b("FlagSender") var flagSender: String? = "0"){
            data class CustProfile(
                @b("SubID") var subID: String? = "",
                @b("DbtrAcct") var dbtrAcct: String? = ""
            )

            /**
             * Amounts are strings; RtrnAddInfo carries "Wrong Amount" unless overwritten.
             */
            data class Transaction(
                @b("TotalAmount") var totalAmount: String? = "",
                @b("Amount") var amount: String? = "",
                @b("Fees") var fees: String? = "",
                @b("OrgnlMsgId") var orgnlMsgId: String? = "",
                @b("RtrnAddInfo") var rtrnAddInfo: String? = "Wrong Amount"
            )

            /**
             * Unlike sibling fields, these start null rather than empty.
             */
            data class Authenticate(
                @b("PIN") var pIN: String? = null,
                @b("LWTD") var lWTD: Boolean? = null,
                @b("LWPT") var lWPT: Boolean? = null
            )
        }
    }
}
