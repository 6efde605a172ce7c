/*
 * Gson model for a fee calculation request whose customer profile names the merchant by
 * MerchantID. Every property is a nullable var, and under Gson's default settings a property set
 * to null is left out of the JSON.
 */
package app.fees.model2

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class FeesCalcMerchantToMerchantPostData(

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
            /**
             * With defaults only, this profile serializes as empty MerchantID and ReceiverAlias
             * strings and an OPID of 0.
             */
            data class CustProfile(

                @SerializedName("MerchantID")
                var merchantID: String? = "",

                @SerializedName("OPID")
                var oPID: Int? = 0,

                @SerializedName("ReceiverAlias")
                var receiverAlias: String? = ""
            )

            data class Transaction(

                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
