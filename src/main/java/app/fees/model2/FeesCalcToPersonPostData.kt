/*
 * Gson request payload for a fee calculation: a2ARequest carries a header and a body, and the body
 * carries customer profile, service name and transaction amount. Nested defaults build the whole
 * tree when the outer class is constructed.
 */
package app.fees.model2

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Each nested object defaults to a new instance, so fields can be set without null checks; setting
 * one to null makes Gson drop that key by default.
 */
data class FeesCalcToPersonPostData(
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
             * Receiver fields default to null and are omitted when unset, while senderID defaults
             * to 0 and is always sent.
             */
            data class CustProfile(
                    @SerializedName("ReceiverAlias")
                    var receiverAlias: String? = null,
                    @SerializedName("ReceiverMobileNumber")
                    var receiverMobileNumber: String? = null,
                    @SerializedName("SenderID")
                    var senderID: Int? = 0,
                    @SerializedName("Alias")
                    var alias: String? = null,
                    @SerializedName("MobNoreceiver")
                    var mobNoreceiver: String? = null,
                    @SerializedName("ReceiverBusinessEntityID")
                    var receiverBusinessEntityID: String? = null
            )

            /**
             * An unset amount serializes as an empty string, not as a missing key.
             */
            data class Transaction(
                    @SerializedName("Amount")
                    var amount: String? = ""
            )
        }
    }
}
