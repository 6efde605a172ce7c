/*
 * Gson model of the get-beneficiary reply: header result, footer signature and the beneficiary
 * list, plus a separate ErrorMsg block.
 */
package a2a.beneficiary.merchant

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. An absent key keeps its
 * default, while an explicit JSON null becomes null.
 */
data class GetBeneficiaryResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),

    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()

) {
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )

    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("Beneficiary")
            var beneficiary: List<Beneficiary?>? = emptyList()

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

}
