/*
 * Gson-mapped reply holding an A2AResponse envelope of body, footer and header, plus a separate
 * ErrorMsg block. Every property has a default, so Kotlin generates a no-argument constructor that
 * Gson can use. Keys missing from the JSON keep those defaults, while an explicit JSON null still
 * sets the field to null.
 */
package app.payment.request

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.requestpayment.model.CompleteRequestPaymentBody
import com.google.gson.annotations.SerializedName

data class CompleteRequestPaymentResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @SerializedName("Body")
        var body: CompleteRequestPaymentBody? = CompleteRequestPaymentBody(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * This nested Header is distinct from the app.model.header.Header used by the request
         * classes. ReferanceNumber and SessionID are typed Any, so Gson fills them with whatever
         * JSON shape arrives.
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
