/*
 * Gson-mapped model of the reply to a prepaid bill inquiry, holding an A2AResponse envelope
 * (Header, Body with a single Bill, Footer) and an ErrorMsg. Every property is nullable but has a
 * non-null default, so Kotlin gives each class a no-argument constructor. When Gson uses that
 * constructor, keys missing from the JSON keep their empty-string, zero or nested defaults, and
 * only an explicit JSON null yields null.
 */
package com.a2a.madfooatcom.efawateercom.model

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrepaidInquireResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * Body, Footer and Header are read independently, so a reply that omits one still leaves its
     * default instance in place.
     */
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("Bill")
            var bill: Bill? = Bill()
        ) {
            data class Bill(
                @SerializedName("Address")
                var address: String? = "",
                @SerializedName("BillerCode")
                var billerCode: Int? = 0,
                @SerializedName("BillingNo")
                var billingNo: String? = "",
                @SerializedName("CustID")
                var custID: String? = "",
                @SerializedName("CustInfoFlag")
                var custInfoFlag: Boolean? = false,
                @SerializedName("Denomination")
                var denomination: Double? = 0.0,
                @SerializedName("DueAmt")
                var dueAmt: Double? = 0.0,
                @SerializedName("eMail")
                var eMail: String? = "",
                @SerializedName("ErrorCode")
                var errorCode: Int? = 0,
                @SerializedName("ErrorEDesc")
                var errorEDesc: String? = "",
                @SerializedName("Fees")
                var fees: Double? = 0.0,
                @SerializedName("ID")
                var iD: String? = "",
                @SerializedName("IdType")
                var idType: String? = "",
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
                @SerializedName("ValidationCode")
                var validationCode: String? = "",
                var walletFees: Double? = 0.0
            ): Serializable {
                /** The bill number and the biller's fee under the names the confirmation screen reads. */
                val referenceNumber get() = billingNo
                // Both getters read the backing property on every access, so later changes to
                // billingNo or fees show through, and a null there returns null.
                val fee get() = fees
            }
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * Because referanceNumber and sessionID are typed Any, Gson stores whatever JSON shape
         * arrives, such as a string, a number or a map, and callers must check the type before
         * use.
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
     * This errorCode is separate from Bill.errorCode, and both default to 0 when absent.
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
