/*
 * Gson model of a bulk bill inquiry reply, split into an A2AResponse branch (header with a Result,
 * body of bills, footer signature) and an ErrorMsg branch. Every constructor parameter has a
 * default, so Gson can use the no-argument constructor: keys absent from the JSON keep these
 * defaults, while an explicit JSON null still stores null. Only Body, Bill and HisBill are
 * Parcelable, so a list of bills can travel through a Bundle without the envelope.
 */
package com.a2a.madfooatcom.efawateercom.model

import android.os.Parcelable
import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

data class BulkInquiryResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * Not Parcelable, so only the Body taken out of this wrapper can be put in a Bundle.
     */
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * Bills is a list of lists whose inner lists and items may be null, so readers must
         * null-check at both levels.
         */
        @Parcelize
        data class Body(
            @SerializedName("Bills")
            var bills: List<List<Bill?>?>? = listOf()
        ) : Parcelable {
            @Parcelize
            data class Bill(
                @SerializedName("BillNo")
                var billNo: String? = "",
                @SerializedName("BillStatus")
                var billStatus: String? = "",
                @SerializedName("DueAmount")
                var dueAmount: Double? = 0.0,
                @SerializedName("DueDate")
                var dueDate: String? = "",
                @SerializedName("FeesAmt")
                var feesAmt: Double? = 0.0,
                @SerializedName("FeesOnBiller")
                var feesOnBiller: Boolean? = false,
                @SerializedName("HisBills")
                var hisBills: List<HisBill?>? = listOf(),
                @SerializedName("InqRefNo")
                var inqRefNo: String? = "",
                @SerializedName("IssueDate")
                var issueDate: String? = "",
                @SerializedName("Lower")
                var lower: Double? = 0.0,
                @SerializedName("ServiceType")
                var serviceType: String? = "",
                @SerializedName("Upper")
                var upper: Double? = 0.0,
                @SerializedName("AllowPart")
                var allowPart: Boolean? = false,
                var selected: Boolean? = false,
                var nickName: String? = "",
                var contactNumber: String? = "",
                var amountToPay: String? = "",
                var serviceTitle: String? = "",
                var eWalletFees: Double? = 0.0,
                var billerName: String? = "",
                var billStatusAfterPay: String? = "",
                var errorCode: Int? = 0
            ): Parcelable {
                /** The biller's fees and the edited amount under the names the edit-amount screen reads. */
                val fees get() = feesAmt
                // amountToPay is a String, so callers must parse it before doing any arithmetic.
                val amount get() = amountToPay

                // HisBill must stay Parcelable, because Bill's @Parcelize writes the hisBills list
                // item by item.
                @Parcelize
                data class HisBill(
                    @SerializedName("BankCode")
                    var bankCode: Int? = 0,
                    @SerializedName("DueAmount")
                    var dueAmount: Double? = 0.0,
                    @SerializedName("JOEBPPSTrx")
                    var jOEBPPSTrx: String? = "",
                    @SerializedName("PaidAmt")
                    var paidAmt: Double? = 0.0,
                    @SerializedName("PmtStatus")
                    var pmtStatus: String? = "",
                    @SerializedName("ProcessDate")
                    var processDate: String? = ""
                ): Parcelable
            }
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * Gson fills Any-typed fields with whatever the JSON holds: a String, a Double, a map or a
         * list. Code reading referanceNumber or sessionID has to check the type first.
         */
        data class Header(
            @SerializedName("GuidID")
            var guidID: String? = "",
            @SerializedName("ReferanceNumber")
            var referanceNumber: Any? = Any(),
            @SerializedName("Result")
            var result: Result? = Result(),
            @SerializedName("SessionID")
            var sessionID: Any? = Any(),
            @SerializedName("SrvID")
            var srvID: Int? = 0,
            @SerializedName("TimeStamp")
            var timeStamp: String? = ""
        )
    }

    /**
     * errorCode defaults to 0 when the key is absent.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )
}
