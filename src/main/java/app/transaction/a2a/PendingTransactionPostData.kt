/*
 * Builds the Gson request body for listing pending transactions: one wrapper holds a shared Header
 * and a Body whose only section is CustProfile. Every nested object is created by default, so a
 * new instance serializes complete.
 */
package app.transaction.a2a

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class PendingTransactionPostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * Status and direction default to "All", and the date window defaults to fixed
             * yyyy-MM-dd strings, so callers set DateFrom and DateTo for the range they want.
             * LastTrxNo is an Int and is written as a JSON number, unlike the string fields.
             */
            data class CustProfile(
                @SerializedName("TrxStatus")
                var trxStatus: String? = "All",
                @SerializedName("DateFrom")
                var dateFrom: String? = "2020-10-05",
                @SerializedName("DateTo")
                var dateTo: String? = "2021-10-05",
                @SerializedName("LastTrxNo")
                var lastTrxNo: Int? = 1000,
                @SerializedName("NationalityID")
                var nationalityId: String? = "",
                @SerializedName("TrxDir")
                var trxDir: String? = "All"
            )
        }
    }
}
