/*
 * Models the JSON reply that Gson reads into a response envelope (body, footer, header) plus a
 * separate top-level error block. Every parameter has a default, so Kotlin emits a no-argument
 * constructor. As a result, fields missing from the JSON keep these defaults, not null.
 */
package app.billing.request

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class FeesCalcEWalletResponse(
    @SerializedName("A2AResponse")
    val a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    val errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @SerializedName("Body")
        val body: Body? = Body(),
        @SerializedName("Footer")
        val footer: Footer? = Footer(),
        @SerializedName("Header")
        val header: Header? = Header()
    ) {
        /**
         * Amount and Fees stay as text while TotalAmount is parsed as a Double; for example
         * "10.500" for Amount keeps its trailing zeros, but 10.500 as TotalAmount becomes 10.5.
         */
        data class Body(
            @SerializedName("Amount")
            val amount: String? = "",
            @SerializedName("Fees")
            val fees: String? = "",
            @SerializedName("TotalAmount")
            val totalAmount: Double? = 0.0
        )

        data class Footer(
            @SerializedName("Signature")
            val signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so Gson maps whatever JSON value arrives to
         * its generic form (String, Double, map or list). Each key must match the JSON spelling
         * exactly.
         */
        data class Header(
            @SerializedName("GuidID")
            val guidID: String? = "",
            @SerializedName("ReferanceNumber")
            val referanceNumber: Any? = Any(),
            @SerializedName("RegionCode")
            val regionCode: String? = "",
            @SerializedName("Result")
            val result: Result? = Result(),
            @SerializedName("SessionID")
            val sessionID: Any? = Any(),
            @SerializedName("SrvID")
            val srvID: Int? = 0,
            @SerializedName("TimeStamp")
            val timeStamp: String? = ""
        )
    }

    /**
     * Read from the ErrorMsg key beside A2AResponse, not from the header's Result. If the block is
     * absent, errorCode stays 0 and both descriptions stay empty.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        val aDesc: String? = "",
        @SerializedName("EDesc")
        val eDesc: String? = "",
        @SerializedName("ErrorCode")
        val errorCode: Int? = 0
    )
}
