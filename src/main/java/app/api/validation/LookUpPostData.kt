/*
 * Builds a request carrying one LookUpName string in its Body, with the shared Header and an
 * empty-object signature in Footer.
 */
package app.api.validation

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class LookUpPostData(
    @SerializedName("A2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * An unset LookUpName is sent as "", since Gson writes empty strings.
         */
        data class Body(
            @SerializedName("LookUpName")
            var lookUpName: String? = ""
        )

        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
