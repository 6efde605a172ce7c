/*
 * Describes a Gson-mapped lookup response made of an A2AResponse envelope (header, body, footer)
 * and a separate ErrorMsg. The body carries two lists of BaseLookup entries, one read from
 * UPOSTPAIDs and one from UPREPAIDs. Every constructor parameter has a default, so Kotlin gives
 * each class a no-argument constructor and keys missing from the JSON keep their defaults.
 */
package app.bill.payment

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class MirefenBillServiceTypeLookupCustomerResponse(
        @SerializedName("A2AResponse")
        val a2AResponse: A2AResponse = A2AResponse(),
        @SerializedName("ErrorMsg")
        val errorMsg: ErrorMsg = ErrorMsg()
) {
    data class A2AResponse(
            @SerializedName("Body")
            val body: Body = Body(),
            @SerializedName("Footer")
            val footer: Footer = Footer(),
            @SerializedName("Header")
            val header: Header = Header()
    ) {
        /**
         * Both lists default to empty, so a reply that omits either key gives an empty list rather
         * than null.
         */
        data class Body(
                @SerializedName("UPOSTPAIDs")
                val uPOSTPAIDs: List<BaseLookup> = emptyList(),
                @SerializedName("UPREPAIDs")
                val uPREPAIDs: List<BaseLookup> = emptyList()
        )

        data class Footer(
                @SerializedName("Signature")
                val signature: String = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so Gson accepts whatever JSON shape arrives
         * for them and callers must check the runtime type before using them.
         */
        data class Header(
                @SerializedName("GuidID")
                val guidID: String = "",
                @SerializedName("ReferanceNumber")
                val referanceNumber: Any = Any(),
                @SerializedName("Result")
                val result: Result = Result(),
                @SerializedName("SessionID")
                val sessionID: Any = Any(),
                @SerializedName("SrvID")
                val srvID: Int? = 0,
                @SerializedName("TimeStamp")
                val timeStamp: String = ""
        )
    }

    data class ErrorMsg(
            @SerializedName("ADesc")
            val aDesc: String = "",
            @SerializedName("EDesc")
            val eDesc: String = "",
            @SerializedName("ErrorCode")
            val errorCode: Int? = 0
    )
}
