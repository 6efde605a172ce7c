/*
 * Models the JSON request for a fee calculation. Its body names a service, a customer profile and
 * a transaction amount. Unlike the edit-bill request, it has no Footer section.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class FeesCalcEWalletMerchantPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * The keys here are lowercase "body" and "header", unlike the capitalized keys in
     * EditBillPostData.
     */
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
            /**
             * The Kotlin property id is sent under the key "OPID".
             */
            data class CustProfile(
                @SerializedName("OPID")
                var id: Int? = 0
            )

            /**
             * Amount is a String, so it is sent exactly as the caller formats it.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
