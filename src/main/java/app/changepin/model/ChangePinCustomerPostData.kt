/*
 * Models the JSON request for changing a customer PIN, nesting a body, a footer and the shared
 * Header inside one A2ARequest. Every property is a nullable var with a default, so a no-argument
 * instance is already a full tree that callers fill in before serialization.
 */
package app.changepin.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ChangePinCustomerPostData (
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
) {

    data class A2ARequest (
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {

        data class Body (
            @SerializedName("CustProfile")
            var data: CustProfile? = CustProfile()
        ) {
            /**
             * Property names differ from the JSON keys: newPin is sent as PIN and oldPin as
             * PINOld.
             */
            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("PIN")
                var newPin: String? = "",
                @SerializedName("PINOld")
                var oldPin: String? = "",
                @SerializedName("SubID")
                var subId: String? = ""
            )
        }

        /**
         * Unlike the profile fields, which start as empty strings, signature starts as null.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )

    }
}
