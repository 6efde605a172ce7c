/*
 * Holds the JSON reply to a bill inquiry as nested Gson-mapped data classes, from the top-level
 * envelope down to per-bill payment history. Gson matches each JSON key to the @SerializedName
 * value beside a property, so keys such as the spelling ReferanceNumber must stay exactly as
 * written. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor. Gson uses it, which means keys absent from the JSON keep these defaults, while an
 * explicit JSON null still sets the property to null. Callers must therefore null-check each level
 * before reading deeper.
 */
package app.billing.request

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

/**
 * The envelope and the error description sit side by side at the top. A default instance already
 * holds an ErrorMsg with code 0, so a non-null errorMsg by itself does not show that an error was
 * returned.
 */
data class BillInquiryResponse(@SerializedName("A2AResponse") var a2AResponse: A2AResponse? = A2AResponse(),
                               @SerializedName("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()) {

    /**
     * Each default expression runs once per construction, so two default responses never share the
     * same Body, Footer or Header object.
     */
    data class A2AResponse(@SerializedName("Body") var body: Body? = Body(),
                           @SerializedName("Footer") var footer: Footer? = Footer(),
                           @SerializedName("Header") var header: Header? = Header()) {


        /**
         * ReferanceNumber and SessionID are typed Any, so Gson picks the runtime type from the
         * JSON. A string stays a String, a number such as 7 becomes the Double 7.0, and an object
         * becomes a map. The Any() default is a bare placeholder with no fields.
         */
        data class Header(@SerializedName("GuidID") var guidID: String? = "",
                          @SerializedName("ReferanceNumber") var referanceNumber: Any? = Any(),
                          @SerializedName("Result") var result: Result? = Result(),
                          @SerializedName("SessionID") var sessionID: Any? = Any(),
                          @SerializedName("SrvID") var srvID: Int? = 0,
                          @SerializedName("TimeStamp") var timeStamp: String? = "")

        /**
         * Signature defaults to an empty string when the key is missing.
         */
        data class Footer(@SerializedName("Signature") var signature: String? = "")

        data class Body(@SerializedName("Bill") var bill: Bill? = Bill()) {

            /**
             * Bill has its own ErrorCode and ErrorEDesc, separate from the top-level ErrorMsg, so
             * an error can be reported at bill level as well as at the top. Bills defaults to an
             * empty list, so looping over a default Bill does nothing.
             */
            data class Bill(@SerializedName("Address") var address: String? = "",
                            @SerializedName("BillNo") var billNo: String? = "",
                            @SerializedName("BillerCode") var billerCode: Int? = 0,
                            @SerializedName("BillingNo") var billingNo: String? = "",
                            @SerializedName("Bills") var bills: List<SubBill>? = emptyList(),
                            @SerializedName("CustID") var custID: String? = "",
                            @SerializedName("CustInfoFlag") var custInfoFlag: Boolean? = false,
                            @SerializedName("DateFlag") var dateFlag: Boolean? = false,
                            @SerializedName("eMail") var eMail: String? = "",
                            @SerializedName("EndDt") var endDt: String? = "",
                            @SerializedName("ErrorCode") var errorCode: Int? = 0,
                            @SerializedName("ErrorEDesc") var errorEDesc: String? = "",
                            @SerializedName("ID") var iD: String? = "",
                            @SerializedName("IdType") var idType: String? = "",
                            @SerializedName("IncPayments") var incPayments: Boolean? = false,
                            @SerializedName("InqRefNo") var inqRefNo: String? = "",
                            @SerializedName("JOEBPPSNo") var jOEBPPSNo: Int? = 0,
                            @SerializedName("LogID") var logID: Int? = 0,
                            @SerializedName("Name") var name: String? = "",
                            @SerializedName("Nation") var nation: String? = "",
                            @SerializedName("Phone") var phone: String? = "",
                            @SerializedName("ServiceType") var serviceType: String? = "",
                            @SerializedName("StartDt") var startDt: String? = "") {

                // DueAmount, FeesAmt, Lower and Upper parse as Double. A JSON value of 10.5
                // arrives as 10.5, and a missing key gives 0.0. HisBills nests history entries
                // under each sub-bill and defaults to an empty list.
                data class SubBill(@SerializedName("BillNo") var billNo: String? = "",
                                   @SerializedName("BillStatus") var billStatus: String? = "",
                                   @SerializedName("DueAmount") var dueAmount: Double? = 0.0,
                                   @SerializedName("DueDate") var dueDate: String? = "",
                                   @SerializedName("FeesAmt") var feesAmt: Double? = 0.0,
                                   @SerializedName("FeesOnBiller") var feesOnBiller: Boolean? = false,
                                   @SerializedName("HisBills") var hisBills: List<HisBill>? = emptyList(),
                                   @SerializedName("IssueDate") var issueDate: String? = "",
                                   @SerializedName("Lower") var lower: Double? = 0.0,
                                   @SerializedName("ServiceType") var serviceType: String? = "",
                                   @SerializedName("Upper") var upper: Double? = 0.0) {

                    /**
                     * BankCode is an Int, so a fractional JSON value such as 1.5 makes Gson throw
                     * while parsing, whereas JOEBPPSTrx is read as a String.
                     */
                    data class HisBill(@SerializedName("BankCode") var bankCode: Int? = 0,
                                       @SerializedName("DueAmount") var dueAmount: Double? = 0.0,
                                       @SerializedName("JOEBPPSTrx") var jOEBPPSTrx: String? = "",
                                       @SerializedName("PaidAmt") var paidAmt: Double? = 0.0,
                                       @SerializedName("PmtStatus") var pmtStatus: String? = "",
                                       @SerializedName("ProcessDate") var processDate: String? = "")
                }
            }
        }
    }

    /**
     * Carries two description strings, ADesc and EDesc, plus a numeric code that defaults to 0
     * when absent.
     */
    data class ErrorMsg(@SerializedName("ADesc") var aDesc: String? = "",
                        @SerializedName("EDesc") var eDesc: String? = "",
                        @SerializedName("ErrorCode") var errorCode: Int? = 0)
}
