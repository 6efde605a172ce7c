/*
 * Holds a transaction-history reply parsed by Gson, with nested data classes that mirror the
 * JSON's nesting. Each @SerializedName ties a property to its exact JSON key, so renaming a Kotlin
 * property is harmless but the key string must match the payload as spelled, ReferanceNumber
 * included. Every property has a default, so a key missing from the JSON leaves an empty string,
 * zero, empty list or bare Any instead of an unset field.
 */
package app.history.request

import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail
import com.google.gson.annotations.SerializedName

data class TransactionHistoryResponseData(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg = ErrorMsg()
) {
    /**
     * Splits the reply into Body, Footer and Header, each of which defaults to an empty instance.
     */
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body = Body(),
        @SerializedName("Footer")
        var footer: Footer = Footer(),
        @SerializedName("Header")
        var header: Header = Header()
    ) {
        /**
         * The MsgId value is typed Any, so whatever JSON value arrives is kept untyped and callers
         * must check its type themselves.
         */
        data class Body(
            @SerializedName("ListRTPTransactionsResult")
            var listRTPTransactionsResult: ListRTPTransactionsResult = ListRTPTransactionsResult(),
            @SerializedName("MsgId")
            var msgId: Any = Any()
        ) {
            /**
             * Carries the transaction rows in trxDetails, which is an empty list when the key is
             * absent, along with the query fields echoed back and an errorCode of its own.
             */
            data class ListRTPTransactionsResult(
                @SerializedName("CustID")
                var custID: String = "",
                @SerializedName("DateFrom")
                var dateFrom: String = "",
                @SerializedName("DateTo")
                var dateTo: String = "",
                @SerializedName("ErrorCode")
                var errorCode: Int = 0,
                @SerializedName("ErrorDesc")
                var errorDesc: String = "",
                @SerializedName("LastTrxNo")
                var lastTrxNo: Int = 0,
                @SerializedName("PayRefNo")
                var payRefNo: String = "",
                @SerializedName("TrxDetails")
                var trxDetails: List<TrxDetail> = listOf(),
                @SerializedName("TrxDir")
                var trxDir: String = "",
                @SerializedName("TrxStatus")
                var trxStatus: String = ""
            )
        }


        data class Footer(
            @SerializedName("Signature")
            var signature: String = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, like MsgId, so their JSON type is not fixed
         * here.
         */
        data class Header(
            @SerializedName("GuidID")
            var guidID: String = "",
            @SerializedName("ReferanceNumber")
            var referanceNumber: Any = Any(),
            @SerializedName("Result")
            var result: Result = Result(),
            @SerializedName("SessionID")
            var sessionID: Any = Any(),
            @SerializedName("SrvID")
            var srvID: Int = 0,
            @SerializedName("TimeStamp")
            var timeStamp: String = ""
        ) {
            data class Result(
                @SerializedName("ADesc")
                var aDesc: String = "",
                @SerializedName("EDesc")
                var eDesc: String = "",
                @SerializedName("ErrorCode")
                var errorCode: Int = 0
            )
        }
    }

    /**
     * Holds the same three fields as Header.Result but sits at the top level beside A2AResponse.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String = "",
        @SerializedName("EDesc")
        var eDesc: String = "",
        @SerializedName("ErrorCode")
        var errorCode: Int = 0
    )
}
