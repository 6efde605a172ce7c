/*
 * Describes the same nested request shape as the merchant sign-out data, except that the customer
 * profile carries an Int SubID instead of a string OPID.
 */
package app.signout.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class SignOutPostData(
    @SerializedName("a2ARequest")
    val a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        val body: Body? = Body(),
        @SerializedName("footer")
        val footer: Footer? = Footer(),
        @SerializedName("header")
        val header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            val custProfile: CustProfile? = CustProfile()
        ) {
            data class CustProfile(
                @SerializedName("SubID")
                var subID: Int? = 0
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
