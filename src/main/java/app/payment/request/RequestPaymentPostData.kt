/*
 * Outgoing payment request that Gson serializes: an a2ARequest envelope holding a body (customer
 * profile plus transaction amount), a footer and a header reused from app.model.header. The
 * envelope keys are lower-case, unlike the capitalized keys in the confirm response.
 */
package app.payment.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class RequestPaymentPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class CustProfile(
                @SerializedName("EntityID")
                var entityID: String? = "",
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("OPID")
                var oPID: String? = "",
                @SerializedName("SreviceName")
                var sreviceName: String? = "",
                @SerializedName("WalletID")
                var walletID: String? = ""
            )

            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
