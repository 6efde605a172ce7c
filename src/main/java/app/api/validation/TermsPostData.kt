/*
 * Builds the request that Gson serializes: an envelope whose header is the shared app header model
 * and whose body carries only the lookup name.
 */
package app.api.validation

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class TermsPostData(
    @SerializedName("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("LookUpName")
            var lookUpName: String? = ""
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: Any? = Any()
        )
    }
}
