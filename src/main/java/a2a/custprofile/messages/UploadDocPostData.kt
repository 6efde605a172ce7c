/*
 * Describes the JSON that Gson builds for a document upload, nesting a2ARequest, then body and
 * header, then CustProfile.
 */
package a2a.custprofile.messages

import com.google.gson.annotations.SerializedName

/**
 * Each nested field defaults to a new object, so a default-built UploadDocPostData serializes with
 * the full nesting.
 */
data class UploadDocPostData(
    @SerializedName("a2ARequest")
    var request: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: app.model.header.Header? = app.model.header.Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * SubID and DocImage are the only payload fields in the body.
             */
            data class CustProfile(
                @SerializedName("SubID")
                var subId: Int? = 0,
                @SerializedName("DocImage")
                var docImage: String? = ""
            )
        }
    }
}
