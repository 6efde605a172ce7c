/*
 * Models the Gson request for a merchant bill inquiry, laid out like the customer inquiry request
 * except that the body adds an EntityProfile. Defaults fill every property, so a bare constructor
 * yields a complete object to populate before serialization.
 */
package app.bill.payment

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class MirefenBillInqueryMerchantPostData(
    @SerializedName("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
){
    data class A2ARequest(
        @SerializedName("body") var body: Body? = Body(),
        @SerializedName("footer") var footer: Footer? = Footer(),
        @SerializedName("header") var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile") var custProfile: CustProfile? = CustProfile(),
            @SerializedName("EntityProfile") var entityProfile: EntityProfile? = EntityProfile(),
            @SerializedName("recharge_TYPE") var rechargeTYPE: String? = "",
            @SerializedName("serviceActionId") var serviceActionId: String? = "",
            @SerializedName("ServiceType") var serviceType: String? = ""
        )
        {
            /**
             * Unlike the customer request's profile, this one carries OPID and has no sender
             * mobile number.
             */
            data class CustProfile(
                @SerializedName("Alias") var alias: String? = "",
                @SerializedName("MobNoreceiver") var mobNoreceiver: String? = "",
                @SerializedName("OPID") var oPID: String? = ""
            )

            data class EntityProfile(
                @SerializedName("EntityID") var entityID: String? = ""
            )
        }
        /**
         * The signature defaults to an Any instance rather than null, so Gson writes the key
         * unless a caller sets it to null.
         */
        data class Footer(
            @SerializedName("signature") var signature: Any? = Any()
        )
    }
}
