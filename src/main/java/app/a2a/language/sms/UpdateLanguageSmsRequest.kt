/*
 * Gson request that sends SmsLanguage and SubID in Body.CustProfile, with a Footer signature and a
 * Header, under the A2ARequest key.
 */
package app.a2a.language.sms

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class UpdateLanguageSmsRequest(
    @SerializedName("A2ARequest")
    val request: A2ARequest = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        val body: Body = Body(),
        @SerializedName("Footer")
        val footer: Footer = Footer(),
        @SerializedName("Header")
        val header: Header = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            val custProfile: CustProfile = CustProfile()
        ) {
            /**
             * Only these two are var while the wrappers are val, so a caller fills the request by
             * setting them in place; both go out as "" when left unset.
             */
            data class CustProfile(
                @SerializedName("SmsLanguage")
                var smsLanguage: String = "",
                @SerializedName("SubID")
                var subId: String = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            val signature: String = ""
        )
    }
}
