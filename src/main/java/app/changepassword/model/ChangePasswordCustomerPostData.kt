/*
 * Builds the Gson-serialized request for a customer password change. The outer "a2ARequest" object
 * holds a body, a footer and the shared Header, and each one has a default instance, so a bare
 * constructor call gives a complete tree for the caller to fill in.
 */
package app.changepassword.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ChangePasswordCustomerPostData(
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
             * The mobile number, sub-ID and both passwords default to empty strings. Gson
             * therefore writes unset values as "", whereas a null would be dropped.
             */
            data class CustProfile(
                    @SerializedName("MobileNumber")
                    var mobileNumber: String? = "",
                    @SerializedName("Password")
                    var newPassword: String? = "",
                    @SerializedName("PasswordOld")
                    var oldPassword: String? = "",
                    @SerializedName("SubID")
                    var subId: String? = ""
            )
        }

        /**
         * A bare Any() has no fields, so Gson writes this signature as an empty object {}.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
