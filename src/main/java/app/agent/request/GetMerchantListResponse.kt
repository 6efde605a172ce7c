/*
 * Gson model for a merchant list reply, where each property maps to the JSON key in its
 * SerializedName annotation. The root holds an A2AResponse envelope and a separate ErrorMsg. The
 * envelope splits into a Body carrying the merchant list, a Footer carrying a signature and a
 * Header carrying request identifiers and a Result with codes and descriptions. Every constructor
 * parameter has a default, so building an instance without arguments yields non-null nested
 * objects and empty strings.
 */
package app.agent.request

import com.google.gson.annotations.SerializedName

/**
 * Both parts default to empty instances, so nested reads after plain construction need no null
 * check. A JSON null still overwrites a default, because every property is nullable.
 */
data class GetMerchantListResponse(

    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * Body, Footer and Header each default to an empty instance, so a missing section reads as
     * blank values rather than null.
     */
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * Each element of the JSON Merchants array becomes one Merchant; the list defaults to
         * empty.
         */
        data class Body(
            @SerializedName("Merchants")
            var merchants: ArrayList<Merchant>? = arrayListOf()
        ) {
            /**
             * Properties typed Any hold whatever Gson builds for that JSON value, so callers must
             * check the runtime type before use. Latitude, Longitude and Phone default to null
             * rather than an empty string, and the JSON key Phone is stored in condactPhoneNumber.
             */
            data class Merchant(
                @SerializedName("Adesc")
                var adesc: String? = "",
                @SerializedName("Attr")
                var attr: String? = "",
                @SerializedName("BranchCode")
                var branchCode: String? = "",
                @SerializedName("BranchEmail")
                var branchEmail: Any? = Any(),
                @SerializedName("DirectLine")
                var directLine: Any? = Any(),
                @SerializedName("Edesc")
                var edesc: String? = "",
                @SerializedName("EliteSrvType")
                var eliteSrvType: String? = "",
                @SerializedName("Enabled")
                var enabled: Boolean? = false,
                @SerializedName("Id")
                var id: Int? = 0,
                @SerializedName("IsAgent")
                var isAgent: Boolean? = false,
                @SerializedName("LocationA")
                var locationA: String? = "",
                @SerializedName("LocationE")
                var locationE: String? = "",
                @SerializedName("LocationX")
                var locationX: String? = "",
                @SerializedName("LocationY")
                var locationY: String? = "",
                @SerializedName("ManagerName")
                var managerName: Any? = Any(),
                @SerializedName("OpeningHours")
                var openingHours: String? = "",
                @SerializedName("ParkingType")
                var parkingType: Any? = Any(),
                @SerializedName("PhoneNo")
                var phoneNo: Any? = Any(),
                @SerializedName("QueueSystem")
                var queueSystem: Any? = Any(),
                @SerializedName("TblLubranchDetails")
                var tblLubranchDetails: Any? = Any(),
                @SerializedName("Url")
                var url: Any? = Any(),
                @SerializedName("VoiceFile")
                var voiceFile: String? = "",
                @SerializedName("WalletId")
                var walletId: Int? = 0,
                @SerializedName("Latitude")
                var latitude: String? = null,
                @SerializedName("Longitude")
                var longitude: String? = null,
                @SerializedName("Phone")
                var condactPhoneNumber: String? = null
            )
        }

        /**
         * Signature is kept only as text; nothing here checks it.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, so any JSON shape is accepted for them.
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
        ) {
            /**
             * Because ErrorCode defaults to 0, a missing code cannot be told apart from an
             * explicit 0.
             */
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

    /**
     * Same fields as Header.Result, but at the root beside the envelope rather than inside it.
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
