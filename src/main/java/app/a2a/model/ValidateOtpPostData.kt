/*
 * Builds the OTP validation request that Gson serializes under "A2ARequest". Authenticate holds
 * the PIN and UTR, JMP holds the mobile number, and a shared Header and a footer sit beside them.
 */
package app.a2a.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ValidateOtpPostData(
    @SerializedName("A2ARequest")
    var a2aRequest: A2ARequest? = A2ARequest()
) {
    /**
     * The "body" and "footer" keys are lowercase while "Header" is capitalised, and each key must
     * match what the server expects.
     */
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @SerializedName("JMP")
            var jmp: JMP? = JMP()
        ) {
            data class Authenticate(
                @SerializedName("PIN")
                var pin: String? = "",
                @SerializedName("UTR")
                var utr: String? = ""
            )

            data class JMP(
                @SerializedName("MobNumber")
                var mobNumber: String? = ""
            )
        }

        /**
         * The signature defaults to a bare Any(), which Gson writes as an empty object until a
         * real value is assigned.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )

    }
}
