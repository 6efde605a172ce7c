/*
 * Builds the merchant variant of the change-password request. It uses the same "a2ARequest"
 * envelope, the shared Header and the empty-object signature default as the customer request.
 */
package app.changepassword.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ChangePasswordMerchantPostData(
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
        data class Body(
            @SerializedName("CustProfile")
            var changePasswordEntity: CustProfile? = CustProfile()
        ) {
            /**
             * Identifies the account by the "OPID" key instead of a mobile number and sub-ID, yet
             * is still serialized under "CustProfile". Empty-string defaults are written as ""
             * rather than omitted.
             */
            data class CustProfile(
                    @SerializedName("OPID")
                    var opId: String? = "",
                    @SerializedName("Password")
                    var newPassword: String? = "",
                    @SerializedName("PasswordOld")
                    var oldPassword: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
