/*
 * Describes the Gson-serialized JSON request for a customer bill inquiry, in which the top-level
 * a2ARequest wraps a body, a footer and a shared header. Every property defaults to a fresh object
 * or an empty string, so the no-argument constructor builds a complete tree for callers to fill
 * in.
 */
package app.bill.payment

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class MirefenBillInqueryCustomerPostData(
    @SerializedName("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body") var body: Body? = Body(),
        @SerializedName("footer") var footer: Footer? = Footer(),
        @SerializedName("header") var header: Header? = Header()
    ) {
        /**
         * The SerializedName strings, not the property names, set the JSON keys, and their casing
         * is mixed: CustProfile and ServiceType sit beside recharge_TYPE and serviceActionId.
         */
        data class Body(
            @SerializedName("CustProfile") var custProfile: CustProfile? = CustProfile(),
            @SerializedName("recharge_TYPE") var rechargeTYPE: String? = "",
            @SerializedName("serviceActionId") var serviceActionId: String? = "",
            @SerializedName("ServiceType") var serviceType: String? = ""
        ) {
            data class CustProfile(
                @SerializedName("Alias") var alias: String? = "",
                @SerializedName("MobNoSender") var mobNoSender: String? = "",
                @SerializedName("MobNoreceiver") var mobNoreceiver: String? = ""
            )
        }
        data class Footer(
            @SerializedName("signature") var signature: Any? = Any()
        )
    }
}
