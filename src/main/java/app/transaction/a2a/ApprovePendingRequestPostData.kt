/*
 * Describes the JSON payload, serialized with Gson, for acting on a pending A2A request: an outer
 * object holds one request wrapper, which pairs a shared Header with a Body of customer,
 * transaction, authentication, subscriber and payment sections. Each nested object is created by
 * its constructor default, so a new instance already serializes as a full tree and callers only
 * assign the fields they need. Under Gson's default settings, fields left null are dropped from
 * the output, while empty-string defaults are sent as empty values.
 */
package app.transaction.a2a

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ApprovePendingRequestPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        /**
         * Gson writes these PascalCase keys exactly as given. FlagSender is a string that defaults
         * to "0", not a boolean.
         */
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction(),
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @SerializedName("FlagSender")
            var flagSender: String? = "0",
            @SerializedName("Subscriber")
            var subscriber: Subscriber? = Subscriber(),
            @SerializedName("PaymentInfo")
            var paymentInfo: PaymentInfo? = PaymentInfo()
        ) {
            /** Who rejects a request (RejectPayment). */
            data class Subscriber(
                @SerializedName("SubID")
                var subId: String? = ""
            )

            /** The rejected request and the reason chosen for it (RejectPayment). */
            data class PaymentInfo(
                @SerializedName("AccountNumber")
                var accountNumber: String? = null,
                @SerializedName("ReasonCode")
                var reasonCode: String? = "",
                @SerializedName("ReasonDescription")
                var reasonDescription: String? = "",
                @SerializedName("ReferenceNumber")
                var referenceNumber: String? = ""
            )

            /**
             * DbtrAcct also appears in Transaction and each copy is set on its own; this one
             * defaults to null, so it is omitted until assigned.
             */
            data class CustProfile(
                @SerializedName("DbtrAcct")
                var dbtrAcct: String? = null,
                @SerializedName("SubID")
                var subID: String? = ""
            )

            /**
             * Amount is carried as a string and defaults to null, so it is left out unless set;
             * the other fields go out as empty strings when untouched.
             */
            data class Transaction(
                @SerializedName("OrgnlMsgId")
                var orgnlMsgId: String? = "",
                @SerializedName("RejectReason")
                var rejectReason: String? = "",
                @SerializedName("RejectDescription")
                var rejectDescription: String? = "",
                @SerializedName("DbtrAcct")
                var dbtrAcct: String? = "",
                @SerializedName("Amount")
                var amount: String? = null
            )

            /**
             * Both flags are nullable Booleans, so Gson writes true, false or nothing at all while
             * they stay null.
             */
            data class Authenticate(
                @SerializedName("PIN")
                var pIN: String? = null,
                @SerializedName("LWTD")
                var lWTD: Boolean? = null,
                @SerializedName("LWPT")
                var lWPT: Boolean? = null
            )
        }
    }
}
