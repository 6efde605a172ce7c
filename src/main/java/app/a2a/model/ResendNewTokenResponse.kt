/*
 * Gson target for the resend-token reply: A2AResponse holds body, footer and header, and ErrorMsg
 * sits beside it at the top level. Every parameter has a default, so Kotlin emits a no-argument
 * constructor. Gson uses it and keeps defaults for missing keys, but an explicit JSON null still
 * lands in non-null fields.
 */
package app.a2a.model

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class ResendNewTokenResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg = ErrorMsg()
) {
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body = Body(),
        @SerializedName("Footer")
        var footer: Footer = Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ) {
        /**
         * OtpTimer is the only list here and defaults to empty, so reading an element needs a size
         * check.
         */
        data class Body(
            @SerializedName("Authenticate")
            var authenticate: Authenticate = Authenticate(),
            @SerializedName("CustProfile")
            var custProfile: CustProfile = CustProfile(),
            @SerializedName("OtpTimer")
            var otpTimer: List<OtpTimer> = listOf(),
            @SerializedName("OTPlength")
            var oTPlength: OTPlength = OTPlength()
        ) {
            data class Authenticate(
                @SerializedName("UTR")
                var uTR: String = ""
            )
            /**
             * A missing SubID leaves 0, while an explicit null is held as null.
             */
            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber: String = "",
                @SerializedName("SubID")
                var subID: Int? = 0
            )
            data class OTPlength(
                @SerializedName("length")
                var length: Int = 0
            )
            data class OtpTimer(
                @SerializedName("ADesc")
                var aDesc: String = "",
                @SerializedName("AValue")
                var aValue: String = "",
                @SerializedName("EDesc")
                var eDesc: String = "",
                @SerializedName("EValue")
                var eValue: String = ""
            )
        }
        data class Footer(
            @SerializedName("Signature")
            var signature: String = ""
        )
        /**
         * This nested Header, not app.model.header.Header, is what the reply parses into.
         * ReferanceNumber and SessionID are typed Any, so Gson yields a String, Double, Boolean,
         * list or map to match the JSON.
         */
        data class Header(
            @SerializedName("GuidID")
            var guidID: String = "",
            @SerializedName("ReferanceNumber")
            var referanceNumber: Any = Any(),
            @SerializedName("RegionCode")
            var regionCode: String = "",
            @SerializedName("Result")
            var result: Result = Result(),
            @SerializedName("SessionID")
            var sessionID: Any = Any(),
            @SerializedName("SrvID")
            var srvID: Int? = 0,
            @SerializedName("TimeStamp")
            var timeStamp: String = ""
        )
    }

    /**
     * A missing ErrorCode reads as 0, while an explicit null reads as null.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String = "",
        @SerializedName("EDesc")
        var eDesc: String = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )
}
