/*
 * Builds the merchant form of the customer request: it keeps the recharge_TYPE, serviceActionId
 * and ServiceType keys, adds an EntityProfile with EntityID, and its CustProfile carries Alias,
 * the receiver number and OPID but no sender number.
 */
package app.bill.payment

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class MerchantPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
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
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("EntityProfile")
            var entityProfile: EntityProfile? = EntityProfile(),
            @SerializedName("recharge_TYPE")
            var rechargeType: String? = "",
            @SerializedName("serviceActionId")
            var serviceActionId: String? = "",
            @SerializedName("ServiceType")
            var serviceType: String? = ""
        ) {
            /**
             * OPID is sent under that exact key; an unset value goes out as "" rather than being
             * left out.
             */
            data class CustProfile(
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("MobNoreceiver")
                var mobNoReceiver: String? = "",
                @SerializedName("OPID")
                var oPID: String? = ""
            )

            /**
             * EntityProfile defaults to a new object, so {"EntityID":""} is sent even when no
             * entity is set.
             */
            data class EntityProfile(
                @SerializedName("EntityID")
                var entityId: String? = ""
            )
        }

        /**
         * The Any() default serializes as {}, so the footer is never sent without a signature key
         * unless set to null.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
