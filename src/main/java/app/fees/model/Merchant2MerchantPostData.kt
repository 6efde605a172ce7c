/*
 * Describes a JSON request as nested Gson-mapped data classes. a2ARequest wraps body, footer and
 * header, and body holds the authentication, customer profile and transaction parts. Every nested
 * object defaults to a fresh instance, so a new request can be filled in through safe-call chains
 * without creating parts first. The SerializedName values fix the exact wire keys, which mix
 * lowercase envelope keys with capitalised body keys.
 */
package app.fees.model

import app.model.header.Header

data class Merchant2MerchantPostData(

    @com.google.gson.annotations.SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {

    /**
     * Gson leaves out null fields by default. Because all three parts default to instances, a new
     * request still serializes body, footer and header as objects, even when nothing in them was
     * set.
     */
    data class A2ARequest(

        @com.google.gson.annotations.SerializedName("body")
        var body: Body? = Body(),


        @com.google.gson.annotations.SerializedName("footer")
        var footer: Footer? = Footer(),


        @com.google.gson.annotations.SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @com.google.gson.annotations.SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),

            @com.google.gson.annotations.SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),

            @com.google.gson.annotations.SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class Transaction(

                @com.google.gson.annotations.SerializedName("Amount")
                var amount: String? = ""
            )

            /**
             * With default Gson settings, a fresh instance serializes as {"OPID":""}. PIN, LWTD
             * and LWPT are left out while they are null, but OPID is sent as an empty string.
             */
            data class Authenticate(

                @com.google.gson.annotations.SerializedName("PIN")
                var pin: String? = null,
                @com.google.gson.annotations.SerializedName("LWTD")
                var lwtd: Boolean? = null,
                @com.google.gson.annotations.SerializedName("LWPT")
                var lwpt: Boolean? = null,
                @com.google.gson.annotations.SerializedName("OPID")
                var opid: String? = ""
            )

            data class CustProfile(
                @com.google.gson.annotations.SerializedName("Alias")
                var alias: String? = "",

                @com.google.gson.annotations.SerializedName("MerchantID")
                var merchantId: String? = "",

                @com.google.gson.annotations.SerializedName("OPID")
                var opid: String? = ""
            )
        }

        /**
         * signature defaults to null, so the footer serializes as an empty object until a
         * signature is set.
         */
        data class Footer(
            @com.google.gson.annotations.SerializedName("signature")
            var signature: String? = null
        )
    }
}
