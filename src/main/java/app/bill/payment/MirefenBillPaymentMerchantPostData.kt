package app.bill.payment

import app.model.header.Header
import e.g.c.w.b

/**
 * Every property has a default, so a no-argument construction builds the whole nested tree with
 * empty strings, zeros and false; callers set only the fields they need.
 */
data class MirefenBillPaymentMerchantPostData(
    @b("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * The keys given to b here are lowercase ("body", "footer", "header"), while the lookup
     * request uses capitalised ones; keep each as it stands.
     */
    data class A2ARequest(
        @b("body")
        var body: Body? = Body(),
        @b("footer")
        var footer: Footer? = Footer(),
        @b("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @b("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @b("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @b("EntityProfile")
            var entityProfile: EntityProfile? = EntityProfile(),
            @b("recharge_TYPE")
            var rechargeTYPE: String? = "",
            @b("ServiceAction")
            var serviceAction: String? = "",
            @b("ServiceType")
            var serviceType: String? = "",
            @b("Transaction")
            var transaction: Transaction? = Transaction(),
            @b("validationCode")
            var validationCode: String? = "",
            @b("volume")
            var volume: Double? = 0.0
        ) {
            data class Authenticate(
                @b("PIN")
                var pIN: String? = "",
                @b("LWPT")
                var lWPT: Boolean? = false,
                @b("LWTD")
                var lWTD: Boolean? = false
            )

            data class CustProfile(
                @b("Alias")
                var alias: String? = "",
                @b("MobNoreceiver")
                var mobNoreceiver: String? = "",
                @b("OPID")
                var oPID: String? = ""
            )

            data class EntityProfile(
                @b("EntityID")
                var entityID: Int? = 0
            )

            data class Transaction(
                @b("Amount")
                var amount: Double? = 0.0
            )
        }

        /**
         * signature defaults to a bare Any(), not to null as in the lookup request's Footer.
         */
        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )
    }
}
