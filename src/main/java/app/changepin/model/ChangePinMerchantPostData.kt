/*
 * Models the JSON request for changing a merchant PIN, in the same shape as the customer request.
 * Its profile identifies the account by OPID instead of MobileNumber and SubID, and every nested
 * object defaults to a new instance.
 */
package app.changepin.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ChangePinMerchantPostData (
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
            data class CustProfile(
                @SerializedName("OPID")
                var opid: String? = "",
                @SerializedName("PIN")
                var newPin: String? = "",
                @SerializedName("PINOld")
                var oldPin: String? = ""
            )
        }

        /**
         * Here too signature starts as null, while the profile fields start as empty strings.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
