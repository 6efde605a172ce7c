/*
 * Parses a lookup reply whose Body may carry up to thirteen named lists of BaseLookup entries,
 * from BankList to SrvType, beside the usual Footer, Header and top-level ErrorMsg. Each list
 * defaults to empty, so a reply holding only City leaves the other twelve empty rather than null.
 * Two getter-only aliases, body and data, give a second path to the same objects without changing
 * the JSON.
 */
package app.api.validation

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class LookUpSpinnerResponse(
    @SerializedName("A2AResponse")
    var response: Response? = Response(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    // The owner's step three reads the reply as body.data
    val body get() = response
    /**
     * Beware the naming: the outer body alias returns this whole Response, not its Body, so
     * body.data and response.body reach the same Body instance.
     */
    data class Response(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * data has no backing field, so Gson neither reads nor writes it; it just returns the
         * current body, which is null if the reply held "Body": null.
         */
        val data get() = body
        data class Body(
            @SerializedName("BankList")
            var bankList: List<BaseLookup>? = emptyList(),
            @SerializedName("City")
            var city: List<BaseLookup>? = emptyList(),
            @SerializedName("IdType")
            var idType: List<BaseLookup>? = emptyList(),
            @SerializedName("LookupList")
            var lookupList: List<BaseLookup>? = emptyList(),
            @SerializedName("MonthlyIncome")
            var monthlyIncome: List<BaseLookup>? = emptyList(),
            @SerializedName("Nationality")
            var nationality: List<BaseLookup>? = emptyList(),
            @SerializedName("Occupation")
            var occupation: List<BaseLookup>? = emptyList(),
            @SerializedName("PurposeOfOpeningWallet")
            var purposeOfOpeningWallet: List<BaseLookup>? = emptyList(),
            @SerializedName("RejectReason")
            var rejectReason: List<BaseLookup>? = emptyList(),
            @SerializedName("RTPDir")
            var rtpDir: List<BaseLookup>? = emptyList(),
            @SerializedName("RTPStatus")
            var rtpStatus: List<BaseLookup>? = emptyList(),
            @SerializedName("SocialStatus")
            var socialStatus: List<BaseLookup>? = emptyList(),
            @SerializedName("SrvType")
            var srvType: List<BaseLookup>? = emptyList()
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID hold whatever JSON kind arrives, e.g. a number as a
         * Double; SrvID reads 0 when absent.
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
     * ErrorMsg sits beside A2AResponse, not inside Header; absent keys leave ErrorCode at 0 and
     * both texts empty.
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
