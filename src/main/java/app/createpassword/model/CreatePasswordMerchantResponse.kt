/*
 * Gson model for the create-password response: an A2AResponse envelope (Body, Footer, Header)
 * alongside an ErrorMsg. Every constructor parameter has a default, so Kotlin generates a no-arg
 * constructor. Keys missing from the JSON therefore keep these defaults, while an explicit JSON
 * null still sets the property to null.
 */
package app.createpassword.model

import com.a2a.madfooatcom.application.data.model.Result

data class CreatePasswordMerchantResponse(
    @com.google.gson.annotations.SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @com.google.gson.annotations.SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @com.google.gson.annotations.SerializedName("Body")
        var body: Body? = Body(),
        @com.google.gson.annotations.SerializedName("Footer")
        var footer: Footer? = Footer(),
        @com.google.gson.annotations.SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * Has no fields, so Gson turns any JSON under Body into an empty object and its contents
         * are dropped.
         */
        class Body

        data class Footer(
            @com.google.gson.annotations.SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * Each SerializedName must match the server key exactly, including the ReferanceNumber
         * spelling. ReferanceNumber and SessionID are typed Any, so Gson stores whatever JSON type
         * arrives; a number, for example, becomes a Double.
         */
        data class Header(
            @com.google.gson.annotations.SerializedName("GuidID")
            var guidID: String? = "",
            @com.google.gson.annotations.SerializedName("ReferanceNumber")
            var referanceNumber: Any? = Any(),
            @com.google.gson.annotations.SerializedName("Result")
            var result: Result? = Result(),
            @com.google.gson.annotations.SerializedName("SessionID")
            var sessionID: Any? = Any(),
            @com.google.gson.annotations.SerializedName("SrvID")
            var srvID: Int? = 0,
            @com.google.gson.annotations.SerializedName("TimeStamp")
            var timeStamp: String? = ""
        )
    }

    /**
     * When ErrorMsg is absent, the default holds ErrorCode 0 and empty descriptions, not null.
     */
    data class ErrorMsg(
        @com.google.gson.annotations.SerializedName("ADesc")
        var aDesc: String? = "",
        @com.google.gson.annotations.SerializedName("EDesc")
        var eDesc: String? = "",
        @com.google.gson.annotations.SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )
}
