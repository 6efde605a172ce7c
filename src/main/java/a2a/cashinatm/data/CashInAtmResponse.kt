/*
 * Gson target for the cash-in reply: an A2AResponse with body, footer and header, plus a top-level
 * ErrorMsg. Every constructor parameter has a default, so Kotlin generates a no-argument
 * constructor that Gson uses. Keys missing from the JSON therefore keep these defaults instead of
 * becoming null.
 */
package a2a.cashinatm.data

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class CashInAtmResponse(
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
         * ResponseBody has no fields, so whatever arrives under "Body" is discarded during
         * parsing.
         */
        class ResponseBody

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so Gson keeps whatever JSON type arrives,
         * such as a string, a number or a map.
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
     * When the reply has no ErrorMsg section, the defaults leave both descriptions as "" and the
     * code as 0.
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
