/*
 * Models the JSON body of a bill-payment request for Gson as nested data classes, with
 * @SerializedName keys setting the wire names. Every property is a nullable var with a default, so
 * a no-argument construction builds the whole tree with empty strings, zeros and false, and
 * callers then overwrite the fields they need.
 */
package app.bill.payment

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class MirefenBillPaymentCustomerPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * Groups the three top-level sections under the "a2ARequest" key, with header reusing the
     * shared Header model.
     */
    data class A2ARequest(

        @SerializedName("body")
        var body: Body? = Body(),

        @SerializedName("footer")
        var footer: Footer? = Footer(),

        @SerializedName("header")
        var header: Header? = Header()
    ) {

        /**
         * Gson writes the default Any() instance as an empty JSON object.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )

        /**
         * The JSON keys mix casing styles and Gson matches them exactly, so each annotation string
         * must stay as written.
         */
        data class Body (
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("recharge_TYPE")
            var rechargeTYPE: String? = "",
            @SerializedName("ServiceAction")
            var serviceAction: String? = "",
            @SerializedName("ServiceType")
            var serviceType: String? = "",
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),
            @SerializedName("validationCode")
            var validationCode: String? = "",
            @SerializedName("volume")
            var volume: Double? = 0.0
        ) {
            data class Authenticate(
                @SerializedName("PIN")
                var pIN: String? = "",
                @SerializedName("LWPT")
                var lWPT: Boolean? = false,
                @SerializedName("LWTD")
                var lWTD: Boolean? = false
            )

            data class CustProfile(
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("MobNoSender")
                var mobNoSender: String? = "",
                @SerializedName("MobNoreceiver")
                var mobNoreceiver: String? = ""
            )
            data class Transaction(
                @SerializedName("Amount")
                var amount: Double? = 0.0
            )
        }
    }
}
