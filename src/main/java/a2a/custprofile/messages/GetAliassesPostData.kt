/*
 * Holds the request Gson serializes to look up one customer-profile record. It has the same
 * nesting as AddAccountPostData, but its keys are capitalized: "A2ARequest", "Body", "Footer",
 * "Header" and "Signature".
 */
package a2a.custprofile.messages

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class GetAliassesPostData(
        @SerializedName("A2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
            @SerializedName("Body") var body: Body? = Body(),
            @SerializedName("Footer") var footer: Footer? = Footer(),
            @SerializedName("Header") var header: Header? = Header()
    ) {
        data class Body(
                @SerializedName("CustProfile") var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * RecordId is the only body value and starts empty; callers set it for each lookup.
             */
            data class CustProfile(
                    @SerializedName("RecordId") var recordId: String? = ""
            )
        }

        data class Footer(
                @SerializedName("Signature") var signature: String? = ""
        )
    }
}
