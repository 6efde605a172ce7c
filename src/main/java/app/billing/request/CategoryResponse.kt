package app.billing.request

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.efawateercom.model.Category

/**
 * Every field is nullable yet defaults to a filled instance, so a no-argument CategoryResponse()
 * gives a complete tree of empty values rather than nulls.
 */
data class CategoryResponse(

    @e.g.c.w.b("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),

    @e.g.c.w.b("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(

        @e.g.c.w.b("Body")
        var body: Body? = Body(),

        @e.g.c.w.b("Footer")
        var footer: Footer? = Footer(),

        @e.g.c.w.b("Header")
        var header: Header? = Header()
    ) {
        data class Body(

            @e.g.c.w.b("Bill")
            var bill: Bill? = Bill()
        ) {
            /**
             * Enums holds the category list. ErrorCode and LogID default to 0, so an untouched
             * Bill reads the same as one holding 0.
             */
            data class Bill(

                @e.g.c.w.b("Code")
                var code: String? = "",

                @e.g.c.w.b("Enums")
                var enums: List<Category>? = emptyList(),

                @e.g.c.w.b("ErrorCode")
                var errorCode: Int? = 0,

                @e.g.c.w.b("ErrorEDesc")
                var errorEDesc: String? = "",

                @e.g.c.w.b("LogID") var logID: Int? = 0,

                @e.g.c.w.b("Type")
                var type: Int? = 0
            )
        }

        data class Footer(
            @e.g.c.w.b("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any and default to a bare Any(), so readers must
         * check the runtime type before use.
         */
        data class Header(
            @e.g.c.w.b("GuidID")
            var guidID: String? = "",

            @e.g.c.w.b("ReferanceNumber")
            var referanceNumber: Any? = Any(),

            @e.g.c.w.b("Result")
            var result: Result? = Result(),

            @e.g.c.w.b("SessionID")
            var sessionID: Any? = Any(),

            @e.g.c.w.b("SrvID")
            var srvID: Int? = 0,

            @e.g.c.w.b("TimeStamp")
            var timeStamp: String? = ""
        )
    }

    /**
     * Error details also sit in Bill as ErrorCode and ErrorEDesc; this block adds ADesc beside
     * EDesc.
     */
    data class ErrorMsg(

        @e.g.c.w.b("ADesc")
        var aDesc: String? = "",

        @e.g.c.w.b("EDesc")
        var eDesc: String? = "",

        @e.g.c.w.b("ErrorCode")
        var errorCode: Int? = 0
    )
}
