/*
 * Request envelope whose body has no fields, so it serializes as {}.
 */
package app.settings.profile.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class UpdateAccountPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        class Body

        /**
         * The signature defaults to null, and Gson's default settings leave a null field out of
         * the JSON.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
