/*
 * Models a JSON reply that returns a customer profile. Gson reads it through Response, mapped from
 * the A2AResponse key, to ResponseBody.custProfile, with Footer, Header and ErrorMsg alongside.
 * Loaded, Body and Data form a separate chain with no Gson annotations, read-only fields and null
 * defaults, which code builds by hand to hold a CustProfile. That chain plays no part in parsing
 * this reply.
 */
package a2a.custprofile.messages

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import com.google.gson.annotations.SerializedName

data class GetCustFileResponse(
    @SerializedName("A2AResponse")
    @JvmField var response: Response? = Response(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class Response(
        @SerializedName("Body")
        @JvmField var body: ResponseBody? = ResponseBody(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class ResponseBody(
            @SerializedName("CustProfile")
            @JvmField var custProfile: CustProfile? = CustProfile()
        )

        /**
         * The reply's signature defaults to "", unlike the null default on the request footers.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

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

    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )

    /**
     * The profile as the customer's profile screen keeps it for its save button
     * (unnamed/MyProfileClickListener): its body's data holds the CustProfile GetCustProf answered.
     */
    class Loaded(@JvmField val body: Body? = null)

    /**
     * A different class from Response.ResponseBody. Its data and the custProfile inside it are
     * vals, so they are fixed when the object is constructed.
     */
    class Body(@JvmField val data: Data? = null) {
        class Data(@JvmField val custProfile: CustProfile? = null)
    }
}
