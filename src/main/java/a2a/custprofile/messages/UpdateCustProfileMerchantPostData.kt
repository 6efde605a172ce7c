/*
 * Models the Gson request that sends a merchant's face image and OPID in CustProfile; unlike the
 * other request models, every wrapper key is capitalised, from A2ARequest down to Signature.
 */
package a2a.custprofile.messages

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class UpdateCustProfileMerchantPostData(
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
                @SerializedName("CustProfile")
                var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * Both fields default to non-null values, so Gson writes them even when the caller
             * never sets them.
             */
            data class CustProfile(
                    @SerializedName("FaceImage")
                    var faceImage: String? = "",
                    @SerializedName("OPID")
                    var oPID: Int? = 0
            )
        }

        data class Footer(
                @SerializedName("Signature")
                var signature: String? = ""
        )
    }
}
