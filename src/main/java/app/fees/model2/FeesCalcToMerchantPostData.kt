/*
 * Gson-mapped request for a fees calculation toward a merchant receiver. It has the same shape as
 * the business variant, except that the receiver is named by ReceiverMerchentID. The keys come
 * from SerializedName, so properties can be renamed without changing the JSON.
 */
package app.fees.model2

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class FeesCalcToMerchantPostData(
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
                @SerializedName("ReceiverMerchentID")
                var receiverMerchentID: String? = "",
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
