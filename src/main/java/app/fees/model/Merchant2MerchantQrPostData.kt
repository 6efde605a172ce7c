/*
 * Models the JSON body of a merchant-to-merchant QR transfer request as a tree of Gson-mapped
 * classes under an "a2ARequest" object that holds a body, a footer and a header. Every nested
 * object defaults to a fresh instance, so a no-argument construction gives a complete tree that
 * callers fill in before Gson serializes it. Most strings default to "", which Gson writes out,
 * while the Authenticate values and the footer signature default to null, which Gson leaves out
 * under its default settings.
 */
package app.fees.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class Merchant2MerchantQrPostData(

    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /** The request, as the transfer view model names it. */
    val request: A2ARequest? get() = a2ARequest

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
            var custProfile: CustProfile? = CustProfile(),

            @SerializedName("ExtraData")
            var extraData: String? = "",

            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),

            @SerializedName("ReceiverProfile")
            var receiverProfile: ReceiverProfile? = ReceiverProfile()
        ) {
            /**
             * All three fields start as null, so none of them appears in the JSON until a caller
             * sets it.
             */
            data class Authenticate(

                @SerializedName("PIN")
                var pin: String? = null,

                @SerializedName("LWTD")
                var lwtd: Boolean? = null,

                @SerializedName("LWPT")
                var lwpt: Boolean? = null
            )

            data class CustProfile(

                @SerializedName("DdtrAccID")
                var ddtrAccId: String? = "",

                @SerializedName("SubID")
                var subId: String? = ""
            )

            data class ReceiverProfile(

                @SerializedName("CdtrAcct")
                var cdtrAcct: String? = "",

                @SerializedName("CdtrBic")
                var cdtrBic: String? = ""
            )

            /**
             * The amounts are carried as text, unlike the Double amounts in the response, so any
             * number must be turned into a string before it is set here.
             */
            data class Transaction(

                @SerializedName("Amount")
                var amount: String? = "",

                @SerializedName("TotalAmount")
                var totalAmount: String? = "",

                @SerializedName("Fees")
                var fees: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
