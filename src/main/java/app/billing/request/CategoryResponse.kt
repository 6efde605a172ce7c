/*
 * Models a category-list reply as nested nullable data classes whose SerializedName keys mirror
 * the JSON keys, so Gson can fill it from a response body. The categories sit in
 * A2AResponse.Body.Bill.enums, the header status in Header.result, and error details in a separate
 * top-level ErrorMsg. Every property has a default, so Kotlin generates a no-argument constructor:
 * a key missing from the JSON keeps its default, but an explicit JSON null still stores null, so
 * callers must null-check each level.
 */
package app.billing.request

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.efawateercom.model.Category

data class CategoryResponse(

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
        data class Body(

            @com.google.gson.annotations.SerializedName("Bill")
            var bill: Bill? = Bill()
        ) {
            /**
             * Carries the category list together with a per-call error code and English
             * description; the empty-list default means a reply without "Enums" yields no
             * categories rather than null.
             */
            data class Bill(

                @com.google.gson.annotations.SerializedName("Code")
                var code: String? = "",

                @com.google.gson.annotations.SerializedName("Enums")
                var enums: List<Category>? = emptyList(),

                @com.google.gson.annotations.SerializedName("ErrorCode")
                var errorCode: Int? = 0,

                @com.google.gson.annotations.SerializedName("ErrorEDesc")
                var errorEDesc: String? = "",

                @com.google.gson.annotations.SerializedName("LogID") var logID: Int? = 0,

                @com.google.gson.annotations.SerializedName("Type")
                var type: Int? = 0
            )
        }

        data class Footer(
            @com.google.gson.annotations.SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so Gson stores whatever JSON value arrives
         * (string, number, map or list) and readers must check its runtime type.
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
     * Error details sit beside A2AResponse rather than inside it, with separate ADesc and EDesc
     * texts and a numeric code defaulting to 0.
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
