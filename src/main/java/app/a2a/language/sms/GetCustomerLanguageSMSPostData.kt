package app.a2a.language.sms

import app.model.header.Header
import e.g.c.w.b

/**
 * Every property has a default, so the request can be built with no arguments and filled in later;
 * nested parts start as fresh objects, never null.
 */
data class GetCustomerLanguageSMSPostData(

    @b("A2ARequest")
    var a2ARequest: GetCustomerLanguageSMSPostData.A2ARequest = GetCustomerLanguageSMSPostData.A2ARequest()
) {


    data class A2ARequest(
        @b("Body")
        var body: GetCustomerLanguageSMSPostData.A2ARequest.Body = GetCustomerLanguageSMSPostData.A2ARequest.Body(),
        @b("Footer")
        var footer: GetCustomerLanguageSMSPostData.A2ARequest.Footer = GetCustomerLanguageSMSPostData.A2ARequest.Footer(),
        @b("Header")
        var header: Header = Header()
    ) {

        data class Body(
            @b("CustProfile")
            var custProfile: GetCustomerLanguageSMSPostData.A2ARequest.Body.CustProfile = GetCustomerLanguageSMSPostData.A2ARequest.Body.CustProfile()
        ) {

            data class CustProfile(
                @b("SubID")
                var subID: String = ""
            )
        }

        data class Footer(
            @b("Signature")
            var signature: String = ""
        )
    }

}
