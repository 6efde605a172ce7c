package com.a2a.madfooatcom.transaction.model

import com.a2a.madfooatcom.application.data.model.Result
import e.g.c.w.b
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * The types stay nullable, so readers must still handle null.
 */
data class TransactionHistoryResponse(

    @b("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),

    @b("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) : Serializable {
    data class A2AResponse(

        @b("Body")
        var body: Body? = Body(),

        @b("Footer")
        var footer: Footer? = Footer(),

        @b("Header")
        var header: Header? = Header()
    ) : Serializable {
        /**
         * Paging counts default to 0 and the history to an empty list. Either may still be set to
         * null, since the types allow it.
         */
        data class Body(

            @b("PageNumber")
            var pageNumber: Int? = 0,

            @b("PageSize")
            var pageSize: Int? = 0,

            @b("TotalPage")
            var totalPage: Int? = 0,

            @b("TotalTransaction")
            var totalTransaction: Int? = 0,

            @b("TransactionHistory")
            var transactionHistory: List<TransactionHistory>? = listOf()
        ) : Serializable

        data class Footer(

            @b("Signature")
            var signature: String? = ""
        ) : Serializable

        data class Header(

            @b("GuidID")
            var guidID: String? = "",

            @b("ReferanceNumber")
            var referanceNumber: Any? = Any(),

            @b("Result")
            var result: Result? = Result(),

            @b("SessionID")
            var sessionID: Any? = Any(),

            @b("SrvID")
            var srvID: Int? = 0,

            @b("TimeStamp")
            var timeStamp: String? = ""
        ) : Serializable
    }

    /**
     * errorCode defaults to 0 when the constructor is called without it.
     */
    data class ErrorMsg(

        @b("ADesc")
        var aDesc: String? = "",

        @b("EDesc")
        var eDesc: String? = "",

        @b("ErrorCode")
        var errorCode: Int? = 0
    ) : Serializable
}
