/*
 * Models a request envelope for Gson, with JSON keys taken from the SerializedName annotations.
 * Every level defaults to a new instance, so PrivacyPolicyPostData() builds the full Body, Footer
 * and Header tree and a caller only needs to set lookUpName.
 */
package app.privacy.policy.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class PrivacyPolicyPostData (
        @SerializedName("A2ARequest")
        var a2ARequest: A2ARequest? = A2ARequest()
){
        data class A2ARequest (

                @SerializedName("Body")
                var body: Body? = Body(),

                @SerializedName("Footer")
                var footer: Footer? = Footer(),

                @SerializedName("Header")
                var header: Header? = Header()

        ) {

                data class Body (
                        @SerializedName("LookUpName")
                        var lookUpName: String? = ""
                )

                data class Footer (
                        @SerializedName("Signature")
                        var signature: Any? = Any()
                )

        }
}
