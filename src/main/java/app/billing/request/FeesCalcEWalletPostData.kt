/*
 * Models a JSON request envelope whose innermost fields carry a service name, a sender id and an
 * amount. Every level defaults to a fresh instance, so a no-argument constructor builds the whole
 * tree. Callers then fill the mutable fields before Gson serialises it.
 */
package app.billing.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class FeesCalcEWalletPostData(
    @SerializedName("a2ARequest")
    val a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        val body: Body? = Body(),
        @SerializedName("header")
        val header: Header? = Header()
    ) {
        /**
         * These keys are capitalised while the enclosing body and header keys are lower-case; Gson
         * writes exactly the names given in each SerializedName.
         */
        data class Body(
            @SerializedName("CustProfile")
            val custProfile: CustProfile? = CustProfile(),
            @SerializedName("ServiceName")
            var serviceName: String? = "",
            @SerializedName("Transaction")
            val transaction: Transaction? = Transaction()
        ) {
            /**
             * The Kotlin property id is written under the key SenderID.
             */
            data class CustProfile(
                @SerializedName("SenderID")
                var id: Int? = 0
            )

            /**
             * The amount travels as a string, so its format is whatever text the caller sets.
             */
            data class Transaction(
                @SerializedName("Amount")
                var amount: String? = ""
            )
        }
    }
}
