/*
 * Gson-mapped fees-calculation reply: an A2AResponse envelope holding Body amounts, a Footer
 * signature and Header metadata, next to a separate ErrorMsg. Each field is a nullable var with a
 * non-null default, so an object built in code starts with empty nested parts, but the types still
 * allow null, so callers must check for it.
 */
package app.fees.model2

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class FeesCalcResponse(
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
            @SerializedName("Amount")
            var amount: String? = "",
            @SerializedName("Fees")
            var fees: String? = "",
            @SerializedName("SrvID")
            var srvID: String? = "",
            @SerializedName("TotalAmount")
            var totalAmount: Double? = 0.0
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        data class Header(
            @SerializedName("GuidID")
            var guidID: String? = "",
            @SerializedName("ReferanceNumber")
            var referanceNumber: Any? = Any(),
            @SerializedName("RegionCode")
            var regionCode: String? = "",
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
