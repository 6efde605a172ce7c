/*
 * Models the JSON body of the About lookup call: Gson writes each property under its
 * SerializedName key, nesting Body, Footer and the shared Header inside A2ARequest.
 */
package app.about.data

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class AboutPostData(
    @SerializedName("A2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("Body") var body: Body? = Body(),
        @SerializedName("Footer") var footer: Footer? = Footer(),
        @SerializedName("Header") var header: Header? = Header()
    ) {
        /**
         * With Gson's default settings a null lookUpType is left out of the written JSON.
         */
        data class Body(
            @SerializedName("LookUpName") var lookUpName: String? = "",
            @SerializedName("LookUpType") var lookUpType: String? = null,
        )

        data class Footer(
            @SerializedName("Signature") var signature: Any? = Any()
        )
    }
}
