/*
 * Models the JSON reply to a bill edit. An "A2AResponse" envelope holds Body, Footer and Header,
 * and a separate "ErrorMsg" object sits beside it. Every parameter has a default, so Kotlin
 * generates a no-argument constructor that Gson uses. Keys missing from the reply keep their
 * defaults, while an explicit null still becomes null.
 */
package app.billing.request

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class EditBillResponse(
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
         * ResponseBody has no properties, so whatever arrives under Body is dropped during
         * parsing.
         */
        class ResponseBody

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so Gson fills them with whatever JSON shape
         * arrives: a string, number, map or list.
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

    /**
     * If the reply has no ErrorMsg, this still reads as ErrorCode 0 with empty ADesc and EDesc. It
     * cannot be told apart from a sent code 0.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )
}
