/*
 * Models the nested transaction-history request that Gson writes under the key A2ARequest, with
 * defaults everywhere so a request can be built empty and then filled in.
 */
package app.history.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson can
 * use.
 */
data class RequestTransactionHistoryPostData(
        @SerializedName("A2ARequest")
        var a2ARequest: A2ARequest = A2ARequest()
) {
    /**
     * SerializedName fixes the capitalized JSON keys, so renaming a property leaves the wire
     * format unchanged.
     */
    data class A2ARequest(
            @SerializedName("Body")
            var body: Body = Body(),
            @SerializedName("Footer")
            var footer: Footer = Footer(),
            @SerializedName("Header")
            var header: Header = Header()
    ) {
        data class Body(
                @SerializedName("CustProfile")
                var custProfile: CustProfile = CustProfile()
        ) {
            /**
             * Dates, direction and status are unchecked strings; lastTrxNo serializes as a JSON
             * number, 0 when unset.
             */
            data class CustProfile(
                    @SerializedName("DateFrom")
                    var dateFrom: String = "",
                    @SerializedName("DateTo")
                    var dateTo: String = "",
                    @SerializedName("LastTrxNo")
                    var lastTrxNo: Int = 0,
                    @SerializedName("NationalityID")
                    var nationalityID: String = "",
                    @SerializedName("TrxDir")
                    var trxDir: String = "",
                    @SerializedName("TrxStatus")
                    var trxStatus: String = "",
                    @SerializedName("AccountNumber")
                    var accountNumber: String = ""
            )
        }

        /**
         * Signature is only carried here; nothing in this class computes or checks it.
         */
        data class Footer(
                @SerializedName("Signature")
                var signature: String = ""
        )
    }
}
