/*
 * Models a JSON reply for Gson as nested data classes: an A2AResponse envelope of Header, Body and
 * Footer, plus a sibling ErrorMsg carrying an error code and two descriptions. Each
 * @SerializedName string must match the incoming key exactly, case included. Every constructor
 * parameter has a default, so Kotlin generates a no-argument constructor that Gson can use. A key
 * missing from the JSON therefore keeps its default (empty string, 0, empty list or a fresh nested
 * object), while an explicit JSON null still sets the property to null.
 */
package app.forgotpin.merchant.response

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class ForgotPinCustomerResponse(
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
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("OTPlength")
            var oTPlength: OTPlength? = OTPlength(),
            @SerializedName("OtpTimer")
            var otpTimer: List<OtpTimer>? = listOf()
        ) {
            data class Authenticate(
                @SerializedName("UTR")
                var uTR: String? = ""
            )

            data class CustProfile(
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("SubID")
                var subID: Int? = 0
            )

            data class OTPlength(
                @SerializedName("length")
                var length: Int? = 0
            )

            /**
             * Holds paired description and value strings under A and E prefixes; the values stay
             * strings, so any numeric use needs parsing by the caller.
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
