/*
 * Models a JSON response for Gson: an A2AResponse holding Body, Footer and Header objects, and a
 * separate ErrorMsg. Every property has a default, so Kotlin gives each class a no-arg
 * constructor. Keys missing from the JSON keep those defaults, but a key sent as explicit null
 * still sets null.
 */
package a2a.person2person.model

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class ExpiryAfterResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("ExpiryAfter")
            var expiryAfter: List<BaseLookup>? = listOf()
        )

        data class Footer(
            @SerializedName("signature")
            var signature: String? = ""
        )

        data class Header(
            @SerializedName("guidID")
            var guidID: String? = "",
            @SerializedName("referanceNumber")
            var referanceNumber: Any? = Any(),
            @SerializedName("result")
            var result: Result? = Result(),
            @SerializedName("sessionID")
            var sessionID: Any? = Any(),
            @SerializedName("srvID")
            var srvID: Int? = 0,
            @SerializedName("timeStamp")
            var timeStamp: String? = ""
        )
    }

    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )
}
