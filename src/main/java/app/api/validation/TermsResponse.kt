/*
 * Models the parsed reply that carries a list of terms entries, wrapped in the same envelope,
 * header and error layout as the register reply. Gson fills the wrapper first, then the envelope,
 * and the list sits inside the envelope's body. Keys missing from the JSON leave empty strings,
 * zero, an empty list or fresh objects in place, but an explicit JSON null still overwrites them.
 */
package app.api.validation

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class TermsResponse(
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
            @SerializedName("TermsCondition")
            var termsCondition: List<TermsCondition>? = listOf()
        ) {
            data class TermsCondition(
                @SerializedName("ADesc")
                var aDesc: String? = "",
                @SerializedName("AValue")
                var aValue: String? = "",
                @SerializedName("EDesc")
                var eDesc: String? = "",
                @SerializedName("EValue")
                var eValue: String? = ""
            )
        }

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
