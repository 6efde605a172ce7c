/*
 * Maps a confirm-payment JSON reply onto Kotlin objects through Gson's SerializedName keys: an
 * A2AResponse envelope (body, footer, header) beside a separate ErrorMsg block. Every property is
 * a nullable var with a default, so Kotlin provides a no-argument constructor, and keys absent
 * from the JSON keep those defaults.
 */
package app.payment.request

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class ConfirmRequestPaymentResponse(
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
        /**
         * Declares no fields, so any content under "Body" is dropped when the reply is
         * deserialized.
         */
        class Body

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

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
