/*
 * Models the JSON request sent for a bill or recharge payment as one wrapper object holding a
 * body, footer and header. Gson maps each property to the key in its SerializedName, so the Kotlin
 * names can differ from the names in the JSON. Every property has a default, so a newly built
 * instance already holds the full nested tree of empty strings, zeros and false values, and
 * callers set only the fields they need before serializing.
 */
package app.bill.payment

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class MirefenBillPaymentMerchantPostData(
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
        /**
         * All defaults here are non-null, so with Gson's default settings every body key is
         * written to the JSON even when the caller never sets it.
         */
        data class Body(
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("EntityProfile")
            var entityProfile: EntityProfile? = EntityProfile(),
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
                @SerializedName("MobNoreceiver")
                var mobNoreceiver: String? = "",
                @SerializedName("OPID")
                var oPID: String? = ""
            )

            data class EntityProfile(
                @SerializedName("EntityID")
                var entityID: Int? = 0
            )

            data class Transaction(
                @SerializedName("Amount")
                var amount: Double? = 0.0
            )
        }

        /**
         * The signature defaults to a bare Any, which Gson writes as an empty JSON object, so the
         * key is kept.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
