/*
 * Gson request that carries only a SubID in Body.CustProfile, with a Footer signature and a
 * Header, all under the A2ARequest key.
 */
package app.a2a.language.sms

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class GetCustomerLanguageSmsRequest(

    @SerializedName("A2ARequest")
    var payload: GetCustomerLanguageSmsRequest.A2ARequest = GetCustomerLanguageSmsRequest.A2ARequest()
) {


    data class A2ARequest(
        @SerializedName("Body")
        var body: GetCustomerLanguageSmsRequest.A2ARequest.Body = GetCustomerLanguageSmsRequest.A2ARequest.Body(),
        @SerializedName("Footer")
        var footer: GetCustomerLanguageSmsRequest.A2ARequest.Footer = GetCustomerLanguageSmsRequest.A2ARequest.Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ) {

        data class Body(
            @SerializedName("CustProfile")
            var profile: GetCustomerLanguageSmsRequest.A2ARequest.Body.CustProfile = GetCustomerLanguageSmsRequest.A2ARequest.Body.CustProfile()
        ) {

            data class CustProfile(
                @SerializedName("SubID")
                var subId: String = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String = ""
        )
    }

}
