/*
 * Models the JSON reply to the merchant-to-merchant QR request, which Gson fills from a top-level
 * "A2AResponse" object and a separate "ErrorMsg" object. Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor. Keys that are absent from the reply
 * therefore keep these defaults, while an explicit JSON null still sets null. Header, Body and
 * Footer here are nested types of this model, separate from the header type that the request model
 * imports.
 */
package app.fees.model

import com.google.gson.annotations.SerializedName

data class Merchant2MerchantQrResponse(

    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),

    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(

        @SerializedName("Body")
        var body: Body? = Body(),

        @SerializedName("Footer")
        var footer: Footer? = Footer(),

        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(

            @SerializedName("Amount")
            var amount: Double? = 0.0,

            @SerializedName("Fees")
            var fees: Double? = 0.0,

            @SerializedName("JMPRefernceNumber")
            var jMPRefernceNumber: String? = "",

            @SerializedName("ReferanceNumber")
            var referanceNumber: String? = "",

            @SerializedName("TotalAmount")
            var totalAmount: Double? = 0.0
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * The Header() default in A2AResponse builds this nested class.
         */
        data class Header(

            @SerializedName("GuidID")
            var guidID: String? = "",

            @SerializedName("ReferanceNumber")
            var referanceNumber: String? = "",

            @SerializedName("Result")
            var result: Result? = Result(),

            @SerializedName("SessionID")
            var sessionID: Any? = Any(),

            @SerializedName("SrvID")
            var srvID: Int? = 0,

            @SerializedName("TimeStamp")
            var timeStamp: String? = ""
        ) {
            data class Result(

                @SerializedName("ADesc")
                var aDesc: String? = "",

                @SerializedName("EDesc")
                var eDesc: String? = "",

                @SerializedName("ErrorCode")
                var errorCode: Int? = 0
            )
        }
    }

    data class ErrorMsg(

        @SerializedName("ADesc")
        var aDesc: String? = "",

        @SerializedName("EDesc")
        var eDesc: String? = "",

        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )
}
