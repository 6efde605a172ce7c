/*
 * Gson writes the transaction-history request; unlike the other requests here, its A2ARequest has
 * no footer, so only body and header are sent.
 */
package app.model

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class TransactionHistoryPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        /**
         * PageNumber and PageSize default to 0 and the dates to empty strings, and those defaults
         * are written as they are unless the caller sets each field.
         */
        data class Body(
            @SerializedName("AccountNumber")
            var accountNumber: String? = "",
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile(),
            @SerializedName("DateFrom")
            var dateFrom: String? = "",
            @SerializedName("DateTo")
            var dateTo: String? = "",
            @SerializedName("PageNumber")
            var pageNumber: Int? = 0,
            @SerializedName("PageSize")
            var pageSize: Int? = 0,
            @SerializedName("SrvCode")
            var srvCode: String? = "",
            @SerializedName("TransactionType")
            var transactionType: String? = ""
        ) {
            data class CustProfile(
                @SerializedName("SubID")
                var subID: String? = ""
            )
        }
    }
}
