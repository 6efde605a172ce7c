/*
 * Gson mapping of a payment-request reply: an A2AResponse envelope holding Body, Footer and
 * Header, next to a separate ErrorMsg block. Each SerializedName binds a property to its exact
 * JSON key, ReferanceNumber spelling included. Because every constructor parameter has a default,
 * Kotlin emits a no-argument constructor that Gson uses, so missing keys keep these defaults while
 * an explicit JSON null still yields null.
 */
package app.payment.request

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class RequestPaymentResponse(
    @SerializedName("A2AResponse")
    val a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    val errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @SerializedName("Body")
        val body: Body? = Body(),
        @SerializedName("Footer")
        val footer: Footer? = Footer(),
        @SerializedName("Header")
        val header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("OTPlength")
            val oTPlength: OTPlength? = OTPlength()
        ) {
            /**
             * A length of 0 from the default looks the same as an explicit zero in the reply.
             */
            data class OTPlength(
                @SerializedName("length")
                val length: Int? = 0
            )
        }

        data class Footer(
            @SerializedName("Signature")
            val signature: String? = ""
        )

        data class Header(
            @SerializedName("GuidID")
            val guidID: String? = "",
            @SerializedName("ReferanceNumber")
            val referanceNumber: Any? = Any(),
            @SerializedName("Result")
            val result: Result? = Result(),
            @SerializedName("SessionID")
            val sessionID: Any? = Any(),
            @SerializedName("SrvID")
            val srvID: Int? = 0,
            @SerializedName("TimeStamp")
            val timeStamp: String? = ""
        )
    }

    data class ErrorMsg(
        @SerializedName("ADesc")
        val aDesc: String? = "",
        @SerializedName("EDesc")
        val eDesc: String? = "",
        @SerializedName("ErrorCode")
        val errorCode: Int? = 0
    )
}
