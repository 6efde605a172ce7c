/*
 * Gson model of the merchant locations reply, with merchants under A2AResponse.Body.Merchants
 * beside the header, footer and ErrorMsg. The envelope property is called data, but only the
 * SerializedName keys have to match the server. All properties default, so missing keys leave
 * usable empty values.
 */
package com.a2a.madfooatcom.locator.model

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class MerchantsResponse(
    @SerializedName("A2AResponse")
    var data: Data? = Data(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class Data(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("Merchants")
            var merchants: ArrayList<Merchant?>? = ArrayList()
        ) {
            data class Merchant(
                @SerializedName("Latitude")
                var latitude: String? = "",
                @SerializedName("LocalName")
                var localName: String? = "",
                @SerializedName("Longitude")
                var longitude: String? = "",
                @SerializedName("Name")
                var name: String? = "",
                @SerializedName("OpeningHours")
                var openingHours: String? = "",
                @SerializedName("Phone")
                var phone: String? = "",
                @SerializedName("Services")
                var services: String? = ""
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * SessionID and ReferanceNumber are Any, so Gson fills each with whatever JSON type the
         * server sends.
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
     * A top-level sibling of data. ErrorCode reads as 0 if the key is missing.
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
