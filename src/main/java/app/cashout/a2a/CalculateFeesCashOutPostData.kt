/*
 * Gson request for the cash-out fee calculation. SenderID, ServiceName and Amount go in the body
 * with the shared Header, and there is no Footer.
 */
package app.cashout.a2a

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CalculateFeesCashOutPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
    /**
     * The keys body and header are lowercase here, and Gson writes them exactly that way.
     */
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        /**
         * Amount is a string, so the caller formats the number before sending it. Unset strings go
         * out as "".
         */
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("ServiceName")
            var serviceName: String? = "",
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class CustProfile(
                @SerializedName("SenderID")
                var senderID: String? = ""
            )

            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
