/*
 * Gson model of the SMS-language update reply: a header carrying its own Result, an empty body, a
 * footer signature, and a top-level ErrorMsg of the same shape as Result.
 */
package app.a2a.language.sms

import com.google.gson.annotations.SerializedName

data class UpdateLanguageSmsResponse(
    @SerializedName("A2AResponse")
    val a2AResponse: A2AResponse = A2AResponse(),
    @SerializedName("ErrorMsg")
    val errorMsg: ErrorMsg = ErrorMsg()
) {
    data class A2AResponse(
        @SerializedName("Body")
        val body: Body = Body(),
        @SerializedName("Footer")
        val footer: Footer = Footer(),
        @SerializedName("Header")
        val header: Header = Header()
    ) {
        /**
         * Has no fields, so Gson skips whatever the reply puts under Body; as a plain class, two
         * instances are equal only if they are the same object.
         */
        class Body

        data class Footer(
            @SerializedName("Signature")
            val signature: String = ""
        )

        /**
         * Non-null types with defaults: an absent key keeps the default, but Gson sets fields by
         * reflection, so a JSON null can still leave null in the non-null ones.
         */
        data class Header(
            @SerializedName("GuidID")
            val guidID: String = "",
            @SerializedName("ReferanceNumber")
            val referanceNumber: Any? = Any(),
            @SerializedName("Result")
            val result: Result = Result(),
            @SerializedName("SessionID")
            val sessionID: Any? = Any(),
            @SerializedName("SrvID")
            val srvID: Int = 0,
            @SerializedName("TimeStamp")
            val timeStamp: String = ""
        ) {
            data class Result(
                @SerializedName("ADesc")
                val aDesc: String = "",
                @SerializedName("EDesc")
                val eDesc: String = "",
                @SerializedName("ErrorCode")
                val errorCode: Int = 0
            )
        }
    }

    data class ErrorMsg(
        @SerializedName("ADesc")
        val aDesc: String = "",
        @SerializedName("EDesc")
        val eDesc: String = "",
        @SerializedName("ErrorCode")
        val errorCode: Int = 0
    )
}
