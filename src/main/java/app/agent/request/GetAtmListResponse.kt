/*
 * Parses the ATM list reply: A2AResponse.Body.Atms is a list of Atm entries, beside the usual
 * Footer, Header and the top-level ErrorMsg. Every field has a default, so a missing key gives an
 * empty string, an empty list or 0.
 */
package app.agent.request

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class GetAtmListResponse(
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
        /**
         * Atms is a mutable ArrayList that callers can change in place; a reply without Atms
         * leaves it empty, not null.
         */
        data class Body(
            @SerializedName("Atms")
            var atms: ArrayList<Atm>? = ArrayList()
        ) {
            data class Atm(
                @SerializedName("Aname")
                var aname: String? = "",
                @SerializedName("EliteSrvType")
                var eliteSrvType: String? = "",
                @SerializedName("Ename")
                var ename: String? = "",
                @JvmField
                @SerializedName("Latitude")
                var latitude: String? = "",
                @JvmField
                @SerializedName("Longitude")
                var longitude: String? = "",
                @SerializedName("OpeningHours")
                var openingHours: String? = "",
                @JvmField
                @SerializedName("PhoneNo")
                var phoneNo: String? = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID keep whatever JSON kind arrives; SrvID reads 0 when the
         * key is absent.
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

    data class ErrorMsg(
        @SerializedName("ADesc")
        var aDesc: String? = "",
        @SerializedName("EDesc")
        var eDesc: String? = "",
        @SerializedName("ErrorCode")
        var errorCode: Int? = 0
    )
}
