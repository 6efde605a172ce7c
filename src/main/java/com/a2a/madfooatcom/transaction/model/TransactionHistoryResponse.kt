/*
 * Models a paged transaction-history reply as nested Gson-mapped data classes: an A2AResponse
 * envelope (Body, Footer, Header) beside an ErrorMsg. Every property is nullable but starts with a
 * non-null default, so callers still need null checks.
 */
package com.a2a.madfooatcom.transaction.model

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With every parameter defaulted, Kotlin emits a no-arg constructor that Gson uses, so absent JSON
 * keys keep these defaults while an explicit JSON null overwrites them.
 */
data class TransactionHistoryResponse(

    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),

    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) : Serializable {
    data class A2AResponse(

        @SerializedName("Body")
        var body: Body? = Body(),

        @SerializedName("Footer")
        var footer: Footer? = Footer(),

        @SerializedName("Header")
        var header: Header? = Header()
    ) : Serializable {
        /**
         * Counters default to 0 and the list to empty, so an absent Body reads as zero pages with
         * no rows.
         */
        data class Body(

            @SerializedName("PageNumber")
            var pageNumber: Int? = 0,

            @SerializedName("PageSize")
            var pageSize: Int? = 0,

            @SerializedName("TotalPage")
            var totalPage: Int? = 0,

            @SerializedName("TotalTransaction")
            var totalTransaction: Int? = 0,

            @SerializedName("TransactionHistory")
            var transactionHistory: List<TransactionHistory>? = listOf()
        ) : Serializable

        data class Footer(

            @SerializedName("Signature")
            var signature: String? = ""
        ) : Serializable

        /**
         * Gson fills the Any? fields with its generic map, list, number or string types, whatever
         * shape arrives.
         */
        data class Header(

            @SerializedName("GuidID")
            var guidID: String? = "",

            @SerializedName("ReferanceNumber")
            var referanceNumber: Any? = null,

            @SerializedName("Result")
            var result: Result? = Result(),

            @SerializedName("SessionID")
            var sessionID: Any? = null,

            @SerializedName("SrvID")
            var srvID: Int? = 0,

            @SerializedName("TimeStamp")
            var timeStamp: String? = ""
        ) : Serializable
    }

    data class ErrorMsg(

        @SerializedName("ADesc")
        var aDesc: String? = "",

        @SerializedName("EDesc")
        var eDesc: String? = "",

        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    ) : Serializable
}
