package app.a2a.language.sms

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the request can be built with no arguments and filled in later;
 * nested parts start as fresh objects, never null.
 */
data class GetCustomerLanguageSMSPostData(

    @SerializedName("A2ARequest")
    var a2ARequest: GetCustomerLanguageSMSPostData.A2ARequest = GetCustomerLanguageSMSPostData.A2ARequest()
) {


    data class A2ARequest(
        @SerializedName("Body")
        var body: GetCustomerLanguageSMSPostData.A2ARequest.Body = GetCustomerLanguageSMSPostData.A2ARequest.Body(),
        @SerializedName("Footer")
        var footer: GetCustomerLanguageSMSPostData.A2ARequest.Footer = GetCustomerLanguageSMSPostData.A2ARequest.Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ) {

        data class Body(
            @SerializedName("CustProfile")
            var custProfile: GetCustomerLanguageSMSPostData.A2ARequest.Body.CustProfile = GetCustomerLanguageSMSPostData.A2ARequest.Body.CustProfile()
        ) {

            data class CustProfile(
                @SerializedName("SubID")
                var subID: String = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String = ""
        )
    }

}
