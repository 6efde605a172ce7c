/*
 * Describes the JSON reply that Gson fills in: a capitalized-key envelope of body, footer and its
 * own header type, plus a separate top-level error object with two descriptions and a code. A
 * caller reads the header's Result and the error object side by side, as neither is nested in the
 * other.
 */
package app.forgotpin.merchant.response

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class CreatePinCustomerResponse(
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
                   var header: Header? =  Header()
    )

    {
        data class Footer(
                @SerializedName("Signature")
                var signature: String? = ""
        )

        /**
         * Has no properties, so Gson discards whatever the reply's Body contains.
         */
        class ResponseBody (
        )

        /**
         * Reply-only header, distinct from the app.model.header.Header used by the request
         * classes; its Result type comes from the shared data model.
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
