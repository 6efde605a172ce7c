/*
 * Maps the JSON envelope of a privacy policy lookup onto nested Kotlin data classes, each key
 * bound through Gson's SerializedName. The top level splits into a request section, a response
 * section and an error section. The policy entries arrive as BaseLookup items inside the response
 * body, and the response header carries a Result object.
 */
package app.privacy.policy.model

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has a default, so Kotlin generates a no-arg constructor. Gson
 * then starts from these defaults and overwrites only the keys present in the JSON. A key sent as
 * an explicit null still sets its property to null.
 */
data class PrivacyPolicyResponse(
        @SerializedName("A2ARequest")
        var a2ARequest: A2ARequest? = A2ARequest(),
        @SerializedName("A2AResponse")
        var a2AResponse: A2AResponse? = A2AResponse(),
        @SerializedName("ErrorMsg")
        var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * Holds the section under the A2ARequest key, and its Body carries the LookUpName string.
     */
    data class A2ARequest(
            @SerializedName("Body")
            var body: Body? = Body(),
            @SerializedName("Footer")
            var footer: Footer? = Footer(),
            @SerializedName("Header")
            var header: Header? = Header()
    ) {
        data class Body(
                @SerializedName("LookUpName")
                var lookUpName: String? = ""
        )

        /**
         * Signature is typed Any here, but String in the response Footer. Gson fills an Any field
         * with whatever shape arrives, such as a map for a JSON object or a string.
         */
        data class Footer(
                @SerializedName("Signature")
                var signature: Any? = Any()
        )

        /**
         * Keys here are lowercase camelCase, unlike the capitalised keys of the response Header,
         * so the two headers cannot share a class as written.
         */
        data class Header(
                @SerializedName("bankCode")
                var bankCode: String? = "",
                @SerializedName("channel")
                var channel: String? = "",
                @SerializedName("connectorID")
                var connectorID: Any? = Any(),
                @SerializedName("device")
                var device: String? = "",
                @SerializedName("deviceID")
                var deviceID: String? = "",
                @SerializedName("deviceToken")
                var deviceToken: String? = "",
                @SerializedName("guidID")
                var guidID: String? = "",
                @SerializedName("ipAddress")
                var ipAddress: String? = "",
                @SerializedName("methodName")
                var methodName: String? = "",
                @SerializedName("password")
                var password: String? = "",
                @SerializedName("payType")
                var payType: String? = "",
                @SerializedName("regionCode")
                var regionCode: String? = "",
                @SerializedName("serviceID")
                var serviceID: Int? = 0,
                @SerializedName("srvID")
                var srvID: String? = "",
                @SerializedName("timeStamp")
                var timeStamp: String? = "",
                @SerializedName("userID")
                var userID: String? = "",
                @SerializedName("walletID")
                var walletID: Int? = 0
        )
    }

    data class A2AResponse(
            @SerializedName("Body")
            var body: Body? = Body(),
            @SerializedName("Footer")
            var footer: Footer? = Footer(),
            @SerializedName("Header")
            var header: Header? = Header()
    ) {
        /**
         * Defaults to an empty list, so a reply without the PrivacyPolicy key reads as no entries.
         * An explicit null still replaces the default.
         */
        data class Body(
                @SerializedName("PrivacyPolicy")
                var privacyPolicy: List<BaseLookup>? = listOf()
        )

        data class Footer(
                @SerializedName("Signature")
                var signature: String? = ""
        )

        /**
         * referanceNumber and sessionID are typed Any, so each keeps whatever JSON shape Gson
         * parsed for it.
         */
        data class Header(
                @SerializedName("GuidID")
                var guidID: String? = "",
                @SerializedName("ReferanceNumber")
                var referanceNumber: Any? = Any(),
                @SerializedName("RegionCode")
                var regionCode: String? = "",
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
     * errorCode defaults to 0 when the key is absent, so a missing code and a sent 0 look the
     * same.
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
