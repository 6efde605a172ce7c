/*
 * Builds the JSON request body for a fee calculation, where an a2ARequest wrapper holds a header
 * and a body with customer profile, service name and transaction. Each nested level defaults to a
 * fresh instance, so a no-argument object serializes as a full tree.
 */
package app.fees.model2

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class FeesCalcMerchantToBusinessPostData(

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

                @SerializedName("BusinessentityID")
                var businessentityID: String? = "",

                @SerializedName("OPID")
                var oPID: Int? = 0,

                @SerializedName("ReceiverAlias")
                var receiverAlias: String? = ""
            )

            /**
             * Amount is a String, so Gson writes it as quoted text, not a JSON number, and it
             * defaults to an empty string.
             */
            data class Transaction(

                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
