/*
 * Gson-mapped request in the same a2ARequest envelope as the complete request, but its body
 * carries a step number and a Transaction with amount, fees and reference number instead of an
 * OTP.
 */
package app.payment.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ConfirmRequestPaymentPostData(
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
         * Unset fields default to "" rather than null. Gson omits only null fields by default, so
         * an untouched StepNumber is still sent as an empty string.
         */
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("StepNumber")
            var stepNumber: String? = "",
            @SerializedName("Transaction")
            var transaction: Transaction? = Transaction()
        ) {
            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber: String? = ""
            )

            /**
             * Amount and Fees are strings, so the caller must format any number before setting
             * them.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = "",
                @SerializedName("Fees")
                var fees: String? = "",
                @SerializedName("ReferanceNumber")
                var referanceNumber: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
