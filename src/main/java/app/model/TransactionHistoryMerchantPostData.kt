/*
 * Models the JSON request for a merchant transaction-history query, keyed by Gson names: an
 * a2ARequest wrapper holds a shared Header and a body of search, date, paging and type filters,
 * each defaulting to a fresh instance.
 */
package app.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/** Transaction History Data Class*/
data class TransactionHistoryMerchantPostData(
    @SerializedName("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
){
    data class A2ARequest(
        @SerializedName("body") var body: Body? = Body(),
        @SerializedName("header") var header: Header? = Header()
    ){
        /**
         * Paging defaults to 0 and filters to empty strings, and these are sent as-is unless
         * overwritten.
         */
        data class Body(
            @SerializedName("Contains") var contains: String? = "",
            @SerializedName("CustProfile") var custProfile: CustProfile? = CustProfile(),
            @SerializedName("DateFrom") var dateFrom: String? = "",
            @SerializedName("DateTo") var dateTo: String? = "",
            @SerializedName("PageNumber") var pageNumber: Int? = 0,
            @SerializedName("PageSize") var pageSize: Int? = 0,
            @SerializedName("TransactionType") var transactionType: String? = ""
        ){
            data class CustProfile(
                @SerializedName("OPID") var oPID: String? = ""
            )
        }
    }
}
