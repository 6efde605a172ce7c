/*
 * Gson shapes for a request carrying one lookup name, nested as A2ARequest with Body, Footer and
 * Header, each field defaulted so an empty instance can be filled and sent.
 */
package app.contact.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class ContactUsPostData(
    @field:SerializedName("A2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()
) {
    data class A2ARequest(
        @field:SerializedName("Body")
        var body: Body = Body(),
        @field:SerializedName("Footer")
        var footer: Footer = Footer(),
        @field:SerializedName("Header")
        var header: Header = Header()
    ) {
        data class Body(
            @field:SerializedName("LookUpName")
            var lookUpName: String = ""
        )

        data class Footer(
            @field:SerializedName("Signature")
            var signature: Any? = Any()
        )
    }
}
