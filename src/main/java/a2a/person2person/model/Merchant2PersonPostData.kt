/*
 * Builds the request body that Gson turns into JSON: an a2ARequest with body and header. The body
 * holds Authenticate, CustProfile and Transaction blocks. Each block is created by default, so
 * callers can set fields without null checks.
 */
package a2a.person2person.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class Merchant2PersonPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class Authenticate(
                @SerializedName("OPID")
                var oPID: String? = "",
                @SerializedName("PIN")
                var pIN: String? = null,
                @SerializedName("LWTD")
                var lWTD: Boolean? = null,
                @SerializedName("LWPT")
                var lWPT: Boolean? = null
            )

            data class CustProfile(
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("MobNoreceiver")
                var mobNoreceiver: String? = "",
                @SerializedName("OPID")
                var oPID: String? = ""
            )

            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
