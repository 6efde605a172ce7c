/*
 * Gson-mapped request for a fees calculation toward a business receiver. It carries a header and a
 * body holding the receiver's alias and business ID, the sender's numeric ID, the service name and
 * the amount. The outer keys are lowercase while the body fields are capitalized, as each
 * SerializedName sets.
 */
package app.fees.model2

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class FeesCalcToBusinessPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("ServiceName")
            var serviceName: String? = "",
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class CustProfile(
                @SerializedName("ReceiverAlias")
                var receiverAlias: String? = "",
                @SerializedName("ReceiverBusinessID")
                var receiverBusinessID: String? = "",
                @SerializedName("SenderID")
                var senderID: Int? = 0
            )

            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
