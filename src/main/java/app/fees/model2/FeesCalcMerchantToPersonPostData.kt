/*
 * Gson model for a fee calculation request that identifies the receiver by mobile number and
 * alias, nested as a2ARequest, then header and body, then profile and transaction. Constructing it
 * with no arguments fills every level, so callers only assign the leaves they need.
 */
package app.fees.model2

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class FeesCalcMerchantToPersonPostData(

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
             * OPID is sent as a JSON number and the other two as strings; their defaults are 0 and
             * empty.
             */
            data class CustProfile(

                @SerializedName("OPID")
                var oPID: Int? = 0,

                @SerializedName("ReceiverMobNo")
                var receiverMobNo: String? = "",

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
