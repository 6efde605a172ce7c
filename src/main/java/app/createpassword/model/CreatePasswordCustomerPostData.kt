/*
 * Builds the Gson request body for creating a customer password. a2ARequest wraps a body holding
 * the customer profile, alongside the shared Header type. Every level defaults to a fresh
 * instance, so callers can set nested fields on a new object without null checks.
 */
package app.createpassword.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CreatePasswordCustomerPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var data: CustProfile? = CustProfile()
        ) {
            /**
             * Serialized under "CustProfile". The fields start as empty strings rather than null,
             * so Gson writes them as "" unless they are set.
             */
            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("Password")
                var password: String? = "",
                @SerializedName("SubID")
                var subId: String? = ""
            )
        }
    }
}
