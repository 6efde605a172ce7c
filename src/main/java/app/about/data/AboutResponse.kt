/*
 * Maps the JSON reply of the About lookup so that Gson can fill it in one pass: A2ARequest mirrors
 * the request layout under lowercase keys, A2AResponse carries the result and the About entries,
 * and ErrorMsg holds two error descriptions and a code. Every property has a default, so each
 * class gets a no-argument constructor. A key missing from the JSON keeps its default, while an
 * explicit JSON null still yields null. Callers reach the entries through message, then body, then
 * about.
 */
package app.about.data

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class AboutResponse(
    @SerializedName("A2ARequest") var a2ARequest: A2ARequest? = A2ARequest(),
    @SerializedName("A2AResponse") var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /** The reply itself, as the About screen reads it. */
    val message: A2AResponse? get() = a2AResponse

    /**
     * Keys here are lowercase (body, header), unlike A2AResponse, and Gson matches names
     * case-sensitively by default, so the two sections cannot share classes.
     */
    data class A2ARequest(
        @SerializedName("body") var body: Body? = Body(),
        @SerializedName("footer") var footer: Footer? = Footer(),
        @SerializedName("header") var header: Header? = Header()
    ) {

        data class Header(
            @SerializedName("bankCode") var bankCode: String? = "",
            @SerializedName("channel") var channel: String? = "",
            @SerializedName("connectorID") var connectorID: Any? = Any(),
            @SerializedName("device") var device: String? = "",
            @SerializedName("deviceID") var deviceID: String? = "",
            @SerializedName("deviceToken") var deviceToken: String? = "",
            @SerializedName("guidID") var guidID: String? = "",
            @SerializedName("ipAddress") var ipAddress: String? = "",
            @SerializedName("methodName") var methodName: String? = "",
            @SerializedName("password") var password: String? = "",
            @SerializedName("payType") var payType: String? = "",
            @SerializedName("regionCode") var regionCode: String? = "",
            @SerializedName("serviceID") var serviceID: Int? = 0,
            @SerializedName("srvID") var srvID: String? = "",
            @SerializedName("timeStamp") var timeStamp: String? = "",
            @SerializedName("userID") var userID: String? = "",
            @SerializedName("walletID") var walletID: Int? = 0
        )

        data class Body(
            @SerializedName("LookUpName") var lookUpName: String? = ""
        )

        data class Footer(
            @SerializedName("signature") var signature: Any? = Any()
        )
    }

    data class A2AResponse(
        @SerializedName("Body") var body: Body? = Body(),
        @SerializedName("Footer") var footer: Footer? = Footer(),
        @SerializedName("Header") var header: Header? = Header()
    ) {
        /**
         * srvID is an Int here but a String in the request Header, so each must match the JSON
         * type of its own section.
         */
        data class Header(
            @SerializedName("guidID") var guidID: String? = "",
            @SerializedName("referanceNumber") var referanceNumber: Any? = Any(),
            @SerializedName("regionCode") var regionCode: String? = "",
            @SerializedName("result") var result: Result? = Result(),
            @SerializedName("sessionID") var sessionID: Any? = Any(),
            @SerializedName("srvID") var srvID: Int? = 0,
            @SerializedName("timeStamp") var timeStamp: String? = ""
        )

        /**
         * An empty list stands in when the key is absent, but an explicit JSON null still gives
         * null.
         */
        data class Body(
            @SerializedName("About") var about: List<BaseLookup>? = emptyList()
        )

        data class Footer(
            @SerializedName("Signature") var signature: String? = ""
        )
    }

    /**
     * ErrorMsg is read apart from A2AResponse, and ErrorCode stays 0 when the key is absent.
     */
    data class ErrorMsg(
        @SerializedName("ADesc") var aDesc: String? = "",
        @SerializedName("EDesc") var eDesc: String? = "",
        @SerializedName("ErrorCode") var errorCode: Int? = 0
    )
}
