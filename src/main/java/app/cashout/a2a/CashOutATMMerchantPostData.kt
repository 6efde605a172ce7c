/*
 * Gson-mapped cash-out request body sent as a2ARequest, wrapping the shared
 * app.model.header.Header, a Body holding Authenticate and CustProfile, and a Footer. The
 * top-level keys are lowercase while the inner keys are capitalized, so each SerializedName must
 * stay exactly as written.
 */
package app.cashout.a2a

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CashOutATMMerchantPostData(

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

            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),

            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()

        ) {
            /**
             * Unlike the other fields, these default to null, and Gson's default settings leave
             * null fields out, so an untouched Authenticate serializes as an empty object.
             */
            data class Authenticate(

                @SerializedName("PIN")
                var pIN: String? = null,

                @SerializedName("LWTD")
                var lWTD: Boolean? = null,

                @SerializedName("LWPT")
                var lWPT: Boolean? = null
            )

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
        }

        /**
         * A bare Any() default has no fields, so Gson writes it as an empty object.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )

    }

}
