/*
 * Holds the reply Gson parses into a header with a Result, an empty body and an error block. All
 * parameters have defaults, so Kotlin gives a no-argument constructor, and keys absent from the
 * JSON keep their defaults instead of becoming null.
 */
package app.merchant.notification

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class AllowNotificationResponse(
        @SerializedName("A2AResponse") var a2AResponse: A2AResponse? = A2AResponse(),
        @SerializedName("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
            @SerializedName("Body") var body: A2AResponseBody? = A2AResponseBody(),
            @SerializedName("Footer") var footer: Footer? = Footer(),
            @SerializedName("Header") var header: Header? = Header()
    ) {
        /**
         * Declares no fields, so Gson drops whatever the Body object contains.
         */
        class A2AResponseBody
        data class Footer(
                @SerializedName("Signature") var signature: String? = ""
        )

        data class Header(
                @SerializedName("GuidID") var guidID: String? = "",
                @SerializedName("ReferanceNumber") var referanceNumber: Any? = Any(),
                @SerializedName("RegionCode") var regionCode: String? = "",
                @SerializedName("Result") var result: Result? = Result(),
                @SerializedName("SessionID") var sessionID: Any? = Any(),
                @SerializedName("SrvID") var srvID: Int? = 0,
                @SerializedName("TimeStamp") var timeStamp: String? = ""
        )
    }

    data class ErrorMsg(
            @SerializedName("ADesc") var aDesc: String? = "",
            @SerializedName("EDesc") var eDesc: String? = "",
            @SerializedName("ErrorCode") var errorCode: Int? = 0
    )
}
