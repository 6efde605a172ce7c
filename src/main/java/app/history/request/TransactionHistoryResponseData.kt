package app.history.request

import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail
import e.g.c.w.b

/**
 * Every parameter at every level has a default, so Kotlin generates a no-argument constructor and
 * each nested object starts as an empty instance rather than null.
 */
data class TransactionHistoryResponseData(
    @b("A2AResponse")
    var a2AResponse: A2AResponse = A2AResponse(),
    @b("ErrorMsg")
    var errorMsg: ErrorMsg = ErrorMsg()
) {
    data class A2AResponse(
        @b("Body")
        var body: Body = Body(),
        @b("Footer")
        var footer: Footer = Footer(),
        @b("Header")
        var header: Header = Header()
    ) {
        /**
         * msgId is typed Any and defaults to a bare Any(), so reading anything from it requires a
         * cast.
         */
        data class Body(
            @b("ListRTPTransactionsResult")
            var listRTPTransactionsResult: ListRTPTransactionsResult = ListRTPTransactionsResult(),
            @b("MsgId")
            var msgId: Any = Any()
        ) {
            /**
             * Numeric fields default to 0, so an absent ErrorCode or LastTrxNo cannot be told
             * apart from a reported 0.
             */
            data class ListRTPTransactionsResult(
                @b("CustID")
                var custID: String = "",
                @b("DateFrom")
                var dateFrom: String = "",
                @b("DateTo")
                var dateTo: String = "",
                @b("ErrorCode")
                var errorCode: Int = 0,
                @b("ErrorDesc")
                var errorDesc: String = "",
                @b("LastTrxNo")
                var lastTrxNo: Int = 0,
                @b("PayRefNo")
                var payRefNo: String = "",
                @b("TrxDetails")
                var trxDetails: List<TrxDetail> = listOf(),
                @b("TrxDir")
                var trxDir: String = "",
                @b("TrxStatus")
                var trxStatus: String = ""
            )
        }


        data class Footer(
            @b("Signature")
            var signature: String = ""
        )

        data class Header(
            @b("GuidID")
            var guidID: String = "",
            @b("ReferanceNumber")
            var referanceNumber: Any = Any(),
            @b("Result")
            var result: Result = Result(),
            @b("SessionID")
            var sessionID: Any = Any(),
            @b("SrvID")
            var srvID: Int = 0,
            @b("TimeStamp")
            var timeStamp: String = ""
        ) {
            data class Result(
                @b("ADesc")
                var aDesc: String = "",
                @b("EDesc")
                var eDesc: String = "",
                @b("ErrorCode")
                var errorCode: Int = 0
            )
        }
    }

    /**
     * Same fields and keys as Header.Result, but kept as a separate type.
     */
    data class ErrorMsg(
        @b("ADesc")
        var aDesc: String = "",
        @b("EDesc")
        var eDesc: String = "",
        @b("ErrorCode")
        var errorCode: Int = 0
    )
}
