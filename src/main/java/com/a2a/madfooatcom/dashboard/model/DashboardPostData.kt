/*
 * Builds the outgoing dashboard request that Gson serializes: an a2ARequest envelope whose body
 * carries only the SubID inside CustProfile, next to a header and footer.
 */
package com.a2a.madfooatcom.dashboard.model

import androidx.annotation.Keep
import app.model.header.Header
import com.google.gson.annotations.SerializedName

@Keep
data class DashboardPostData(
    @SerializedName("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body") var body: Body? = Body(),
        @SerializedName("footer") var footer: Footer? = Footer(),
        @SerializedName("header") var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile") var custProfile: CustProfile? = CustProfile()
        ) {
            data class CustProfile(
                @SerializedName("SubID") var subID: String? = ""
            )
        }

        data class Footer(
            @SerializedName("signature") var signature: Any? = Any()
        )
    }
}
