/*
 * Maps a server reply onto an A2AResponse envelope plus a separate top-level ErrorMsg. Every
 * property has a default, so Kotlin gives each class a no-argument constructor and Gson keeps
 * those defaults for keys missing from the JSON.
 */
package app.billing.request

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class RemoveBillResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @SerializedName("Body")
        var body: ResponseBody? = ResponseBody(),

        @SerializedName("Footer")
        var footer: Footer? = Footer(),

        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * Having no fields, it accepts any Body object and discards its contents.
         */
        class ResponseBody

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so Gson fills them with whatever JSON shape
         * arrives, such as a string, number or map.
         */
        data class Header(
            @SerializedName("GuidID")
            var guidID: String? = "",

            @SerializedName("ReferanceNumber")
            var referanceNumber: Any? = Any(),

            @SerializedName("Result")
            var result: Result? = Result(),

            @SerializedName("SessionID")
            var sessionID: Any? = Any(),

            @SerializedName("SrvID")
            var srvID: Int? = 0,

            @SerializedName("TimeStamp")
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
