/*
 * Models the JSON request for returning a payment, keyed by Gson names: an a2ARequest wrapper
 * holds a shared Header and a body with transaction, customer profile and authentication parts.
 * Each nested object defaults to a new instance, so a no-argument construction yields the whole
 * tree.
 */
package app.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ReturnPaymentPostData(
    @SerializedName("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
){
    /** Return Payment Data*/
    data class A2ARequest(
        @SerializedName("body") var body: Body? = Body(),
        @SerializedName("header") var header: Header? = Header()
    ){
        /**
         * Defaults to a flag of "0" and empty sub-objects, so an unfilled body still serializes as
         * objects, not missing keys.
         */
        data class Body(
            @SerializedName("Transaction") var transaction: Transaction? = Transaction(),
            @SerializedName("CustProfile") var custProfile: CustProfile? = CustProfile(),
            @SerializedName("Authenticate") var authenticate: Authenticate? = Authenticate(),
            @SerializedName("FlagSender") var flagSender: String? = "0"){
            data class CustProfile(
                @SerializedName("SubID") var subID: String? = "",
                @SerializedName("DbtrAcct") var dbtrAcct: String? = ""
            )

            /**
             * Amounts and fees stay strings, so nothing here formats or rounds them; RtrnAddInfo
             * falls back to "Wrong Amount".
             */
            data class Transaction(
                @SerializedName("TotalAmount") var totalAmount: String? = "",
                @SerializedName("Amount") var amount: String? = "",
                @SerializedName("Fees") var fees: String? = "",
                @SerializedName("OrgnlMsgId") var orgnlMsgId: String? = "",
                @SerializedName("RtrnAddInfo") var rtrnAddInfo: String? = "Wrong Amount"
            )

            /**
             * Unlike the other parts these default to null, which Gson omits unless null
             * serialization is enabled.
             */
            data class Authenticate(
                @SerializedName("PIN") var pIN: String? = null,
                @SerializedName("LWTD") var lWTD: Boolean? = null,
                @SerializedName("LWPT") var lWPT: Boolean? = null
            )
        }
    }
}
