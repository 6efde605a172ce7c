/*
 * Gson writes the face-image request as a2ARequest wrapping body, footer and header, with the
 * picture's string under CustProfile.FaceImage.
 */
package app.main.core.feature.profile.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class FaceImagePostData(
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
             * FaceImage starts as an empty string and is sent that way unless set.
             */
            data class CustProfile(
                @SerializedName("FaceImage")
                var faceImage: String? = ""
            )
        }

        /**
         * A footer signature left at Any() is serialized as an empty object, {}.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: Any? = Any()
        )
    }
}
