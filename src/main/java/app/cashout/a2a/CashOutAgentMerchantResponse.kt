/*
 * Gson model for a JSON reply that carries authentication output (a UTR string and an OTP length)
 * together with a header result and a separate top-level error block. Every property has a
 * default, so Kotlin generates a no-arg constructor and Gson keeps these defaults for keys missing
 * from the JSON. A key sent as an explicit JSON null still sets the property to null, so readers
 * must handle both.
 */
package app.cashout.a2a

import com.google.gson.annotations.SerializedName

/**
 * The response has two error shapes with identical fields: ErrorMsg here and Header.Result inside
 * the reply. Callers need to check whichever one the server fills.
 */
data class CashOutAgentMerchantResponse (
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
            @SerializedName("OTPlength")
            var oTPlength: OTPlength? = OTPlength()
        ) {
            data class Authenticate(
                @SerializedName("UTR")
                var uTR: String? = ""
            )
            /**
             * A missing length key leaves 0, which cannot be told apart from a real zero length.
             */
            data class OTPlength(
                @SerializedName("length")
                var length: Int? = 0
            )
        }
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
        /**
         * ReferanceNumber and SessionID are typed Any, so Gson fills them with whatever JSON type
         * arrives. For example, a number becomes a Double and an object becomes a map, so casts
         * must allow for each.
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
             * ErrorCode defaults to 0 when absent, so an absent code and a code of 0 read the
             * same.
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

    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )
}
