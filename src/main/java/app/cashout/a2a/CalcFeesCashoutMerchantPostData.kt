/*
 * Gson request model for the merchant cash-out fee calculation: a header plus a body holding the
 * OPID, the service name and the amount, each written under the key named in its @SerializedName.
 * Every nested level defaults to a new instance, so callers can assign nested fields directly on a
 * freshly built object.
 */
package app.cashout.a2a

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CalcFeesCashoutMerchantPostData(

    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
){
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ){
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("ServiceName")
            var serviceName: String? = "",
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ){
            data class CustProfile(
                @SerializedName("OPID")
                var oPID: Int? = 0
            )

            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
