/*
 * Models a JSON request nesting a profile of OPID and PIN inside an envelope of body, footer and
 * shared Header. Envelope keys are lowercase while profile keys are capitalized. Every property
 * defaults to a fresh object or empty string, so a default instance serializes as a complete
 * skeleton.
 */
package app.forgotpin.merchant.response

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class CreatePinMerchantPostData (

        @SerializedName("a2ARequest")
        var request: A2ARequest? = A2ARequest()
) {


    data class A2ARequest (
            @SerializedName("body")
            var body: Body? = Body(),
            @SerializedName("footer")
            var footer: Footer? = Footer(),
            @SerializedName("header")
            var header: Header? =  Header()
    )

    {
        data class Footer(
                @SerializedName("signature")
                var signature: Any? = Any()
        )

        data class Body(
                @SerializedName("CustProfile")
                var data: CustProfile? = CustProfile()
        )
        {
            /**
             * Sends only OPID and PIN, with no mobile number or SubID as in the customer profile.
             */
            data class CustProfile(
                    @SerializedName("OPID")
                    var opId: String? = "",
                    @SerializedName("PIN")
                    var pin: String? = ""
            )
        }
    }
}
