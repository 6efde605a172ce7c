/*
 * Models a forgot-PIN merchant reply as nested data classes that Gson fills by their
 * @SerializedName keys: an A2AResponse envelope of Header, Body and Footer, plus a separate
 * top-level ErrorMsg. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor. A key missing from the JSON therefore keeps its default, while an explicit JSON
 * null still stores null.
 */
package app.forgotpin.merchant.response

import com.google.gson.annotations.SerializedName

data class ForgotPinMerchantResponse(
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
            @SerializedName("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @SerializedName("OPID")
            var oPID: OPID ? = OPID(),
            @SerializedName("OTPlength")
            var oTPlength: OTPlength? = OTPlength(),
            @SerializedName("OtpTimer")
            var otpTimer: List<OtpTimer>? = listOf(),
            @SerializedName("Email")
            var email: String ? = ""
        ) {
            data class Authenticate(
                @SerializedName("UTR")
                var uTR: String? = ""
            )

            data class OPID(
                @SerializedName("OPID")
                var oPID: Int? = 0
            )

            data class OTPlength(
                @SerializedName("length")
                var length: Int? = 0
            )

            /**
             * Timer entries arrive as strings, so a caller that needs a number must parse AValue
             * or EValue itself.
             */
            data class OtpTimer(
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

        /**
         * ReferanceNumber and SessionID are typed Any, so Gson stores whatever JSON type arrives,
         * such as a String, a Double or a map, and an absent key leaves a bare Any instance.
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
        ) {
            /**
             * ErrorCode defaults to 0 when its key is absent, so a missing code looks the same as
             * a literal 0.
             */
            data class Result(
                @SerializedName("ADesc")
                var aDesc: String? = "",
                @SerializedName("EDesc")
                var eDesc: String? = "",
                @SerializedName("ErrorCode")
                var errorCode: Int? = 0
            )
        }
    }

    /**
     * This has the same fields as Header.Result but is read from the top-level ErrorMsg key,
     * outside the envelope.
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
