/*
 * Models a JSON request that carries a single customer SubID inside CustProfile, in the a2ARequest
 * wrapper of body, footer and header that Gson writes with lowercase keys.
 */
package a2a.custprofile.messages

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class GetCustFilePostData(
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
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * subID defaults to "", so an unset ID is sent as an empty string rather than left
             * out.
             */
            data class CustProfile(
                @SerializedName("SubID")
                var subID: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
