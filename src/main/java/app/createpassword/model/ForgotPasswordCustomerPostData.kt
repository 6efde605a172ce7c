/*
 * Gson request model for a forgot-password call: A2ARequest nests a Body holding the mobile number
 * and PIN, a Footer signature and the shared Header type. Serializing a default instance writes
 * empty strings rather than omitting these fields.
 */
package app.createpassword.model

import app.model.header.Header

data class ForgotPasswordCustomerPostData(
    @com.google.gson.annotations.SerializedName("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * Key casing is mixed, with lowercase body and footer but capitalized Header, and must match
     * the server exactly. The footer key is lowercase signature, unlike the response's Signature.
     */
    data class A2ARequest(
        @com.google.gson.annotations.SerializedName("body")
        var body: Body? = Body(),
        @com.google.gson.annotations.SerializedName("footer")
        var footer: Footer? = Footer(),
        @com.google.gson.annotations.SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @com.google.gson.annotations.SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            data class CustProfile(
                @com.google.gson.annotations.SerializedName("MobNumber")
                var mobNumber: String? = "",
                @com.google.gson.annotations.SerializedName("PIN")
                var pin: String? = ""
            )
        }

        data class Footer(
            @com.google.gson.annotations.SerializedName("signature")
            var signature: String? = ""
        )
    }
}
