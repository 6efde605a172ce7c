/*
 * Models the Gson-parsed reply to a password creation request: an A2AResponse envelope with body,
 * footer and header, plus a top-level ErrorMsg. Because every constructor parameter has a default,
 * Kotlin generates a no-argument constructor. Fields missing from the JSON therefore keep these
 * defaults, while an explicit JSON null overwrites them with null.
 */
package app.createpassword.model

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class CreatePasswordCustomerResponse(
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
         * Body declares no fields, so Gson ignores whatever the response body contains.
         */
        class Body
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * referanceNumber and sessionID are typed Any. Gson fills them with generic values such as
         * String, Double or a map, depending on the JSON, so callers must check the type before
         * using them.
         */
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

    /**
     * errorCode reads as 0 when the key is absent, so 0 alone does not show that the server sent a
     * code.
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
