/*
 * Models the Gson-parsed reply to the beneficiary merchant request. Callers read ErrorMsg for
 * failure text and a numeric code, or A2AResponse.Body for the beneficiary list.
 * A2AResponse.Header holds result and session details. Every constructor parameter has a default,
 * so Kotlin generates a no-argument constructor and Gson keeps these defaults for any key missing
 * from the JSON. A key sent as explicit null still becomes null.
 */
package a2a.beneficiary.merchant

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import com.google.gson.annotations.SerializedName

/**
 * This has the same shape and keys as GetBeneficiaryResponse but is a separate type, so an edit to
 * one does not carry over to the other.
 */
data class GetBeneficiaryMerchantResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),

    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()

    ) {
    /**
     * ErrorCode defaults to 0, so an absent error block reads as code 0 with empty descriptions.
     */
    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )

    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * An absent Beneficiary key gives an empty list, but an explicit null gives null, so
         * callers must handle both.
         */
        data class Body(
            @SerializedName("Beneficiary")
            var beneficiary: List<Beneficiary?>? = emptyList()

        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * Gson parses the Any fields as whatever JSON type arrives, such as a string, a number as
         * Double, or a map. The key ReferanceNumber must keep that exact spelling to match.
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

}
