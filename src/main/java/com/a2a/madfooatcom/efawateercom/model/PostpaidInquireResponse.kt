/*
 * Gson data model for a postpaid bill inquiry reply: the A2AResponse envelope (header, body
 * holding one Bill with its SubBill list, footer) alongside a separate ErrorMsg. Every property is
 * a nullable var with a default, so Kotlin also generates a no-argument constructor: keys missing
 * from the JSON keep those defaults, but an explicit JSON null still sets the field to null. Every
 * class implements java.io.Serializable, nested ones included, so the whole tree can go through
 * Java serialization.
 */
package com.a2a.madfooatcom.efawateercom.model

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Root object: the reply envelope and the top-level error both start as empty default instances
 * rather than null.
 */
data class PostpaidInquireResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
): Serializable {
    /**
     * Groups the three JSON sections; only the body carries bill data.
     */
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ): Serializable {
        /**
         * Wraps a single Bill, not a list; the individual dues sit inside that Bill.
         */
        data class Body(
            @SerializedName("Bill")
            var bill: Bill? = Bill()
        ): Serializable {
            /**
             * One inquiry record for a billing number, holding its own ErrorCode and ErrorEDesc
             * apart from the root ErrorMsg, plus the bills list of dues.
             */
            data class Bill(
                @SerializedName("Address")
                var address: String? = "",
                @SerializedName("BillNo")
                var billNo: String? = "",
                @SerializedName("BillerCode")
                var billerCode: Int? = 0,
                @SerializedName("BillingNo")
                var billingNo: String? = "",
                @SerializedName("Bills")
                var bills: List<SubBill>? = listOf(),
                @SerializedName("CustID")
                var custID: String? = "",
                @SerializedName("CustInfoFlag")
                var custInfoFlag: Boolean? = false,
                @SerializedName("DateFlag")
                var dateFlag: Boolean? = false,
                @SerializedName("eMail")
                var eMail: String? = "",
                @SerializedName("EndDt")
                var endDt: String? = "",
                @SerializedName("ErrorCode")
                var errorCode: Int? = 0,
                @SerializedName("ErrorEDesc")
                var errorEDesc: String? = "",
                @SerializedName("ID")
                var iD: String? = "",
                @SerializedName("IdType")
                var idType: String? = "",
                @SerializedName("IncPayments")
                var incPayments: Boolean? = false,
                @SerializedName("InqRefNo")
                var inqRefNo: String? = "",
                @SerializedName("JOEBPPSNo")
                var jOEBPPSNo: Int? = 0,
                @SerializedName("LogID")
                var logID: Int? = 0,
                @SerializedName("Name")
                var name: String? = "",
                @SerializedName("Nation")
                var nation: String? = "",
                @SerializedName("Phone")
                var phone: String? = "",
                @SerializedName("ServiceType")
                var serviceType: String? = "",
                @SerializedName("StartDt")
                var startDt: String? = ""
            ): Serializable {
                // One payable due. walletFees and amountToPay have no @SerializedName, so Gson
                // matches them under their Kotlin names; both start at 0.0 when absent from the
                // JSON.
                data class SubBill(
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
                    var hisBills: List<Any>? = listOf(),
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
                    var walletFees: Double? = 0.0,
                    var amountToPay : Double?  = 0.0,
                ): Serializable {
                    /** The bill's number, fees and amount to pay under the names the confirmation screen reads. */
                    val billingNumber get() = billNo
                    /**
                     * Reads feesAmt, not walletFees.
                     */
                    val feesAmount get() = feesAmt
                    /**
                     * Reads amountToPay, not dueAmount, so a due of 12.5 still reports 0.0 here
                     * until amountToPay is assigned.
                     */
                    val paidAmount get() = amountToPay
                }
            }
        }

        /**
         * Carries only the signature string as received.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        ): Serializable

        /**
         * referanceNumber and sessionID are typed Any?, so Gson fills them with whatever JSON type
         * arrives, for example a Double for a number or a map for an object.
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
        ): Serializable
    }

    /**
     * Top-level error, filled independently of the bill's own error fields; errorCode defaults to
     * 0 when the key is absent.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    ): Serializable
}
