/*
 * Gson models for the nickname reply, with an A2AResponse envelope plus a separate ErrorMsg. All
 * constructor parameters have defaults, so Kotlin generates a no-argument constructor. Gson uses
 * it, and any key missing from the JSON keeps its default: empty strings, an error code of 0 and
 * empty nested objects.
 */
package a2a.custprofile.messages

import com.google.gson.annotations.SerializedName

data class NickNameResponse(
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
         * The class has no properties, so Gson ignores whatever the reply puts under Body.
         */
        class Body

        data class Footer(
            @SerializedName("Signature")
            val signature: String = ""
        )

        data class Header(
            @SerializedName("GuidID")
            val guidID: String = "",
            @SerializedName("ReferanceNumber")
            val referanceNumber: Any = Any(),
            @SerializedName("Result")
            val result: Result = Result(),
            @SerializedName("SessionID")
            val sessionID: Any = Any(),
            @SerializedName("SrvID")
            val srvID: Int? = 0,
            @SerializedName("TimeStamp")
            val timeStamp: String = ""
        ) {
            /**
             * The keys match ErrorMsg, so callers may find an error code and its descriptions in
             * either place.
             */
            data class Result(
                @SerializedName("ADesc")
                val aDesc: String = "",
                @SerializedName("EDesc")
                val eDesc: String = "",
                @SerializedName("ErrorCode")
                val errorCode: Int? = 0
            )
        }
    }

    data class ErrorMsg(
        @SerializedName("ADesc")
        val aDesc: String = "",
        @SerializedName("EDesc")
        val eDesc: String = "",
        @SerializedName("ErrorCode")
        val errorCode: Int? = 0
    )
}
