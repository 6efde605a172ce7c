/*
 * Describes the Gson request for a merchant sign-out: an a2ARequest holding a header, a body whose
 * customer profile carries a string OPID, and a footer signature.
 */
package app.signout.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Each nested level defaults to a new instance, so a no-argument construction yields a full tree
 * whose oPID and signature can then be assigned.
 */
data class SignOutMerchantPostData(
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
                @SerializedName("OPID")
                var oPID: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
