/*
 * Holds a profile-lookup reply as nested Gson-mapped data classes: an A2AResponse made of Header,
 * Body and Footer, with an ErrorMsg beside it. Gson binds each field by its @SerializedName string
 * rather than the Kotlin property name, so that string must match the JSON key exactly, spelling
 * included. Every property is a nullable var with a non-null default. A freshly built object
 * therefore has no nulls, but parsed JSON can still put null into any field. Parsing starts at the
 * outer class and fills inward; the types hold no logic.
 */
package a2a.custprofile.messages

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses. Keys missing from the JSON keep these defaults, while an explicit JSON null replaces
 * them.
 */
data class GetCustProfileMerchantResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * Header, Body and Footer default to empty instances, so a2AResponse?.body?.custProfile on a
     * default object gives an empty list rather than null.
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
         * An empty default list cannot be told apart from a reply that sent an empty CustProfile
         * array.
         */
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: List<CustProfile>? = emptyList(),
        ) {
            /**
             * Fields typed Any, such as nationalityId, get whatever Gson's generic adapter builds
             * (String, Double, map or list), so callers must check the runtime type. JSON numbers
             * bound to the Int fields must fit in an Int, or parsing fails.
             */
            data class CustProfile(
                @SerializedName("Address")
                var address: String? = "",
                @SerializedName("Alias")
                var alias: String? = String(),
                @SerializedName("Country")
                var country: String? = "",
                @SerializedName("DateOfBirth")
                var dateOfBirth: String? = "",
                @SerializedName("Email")
                var email: String? = "",
                @SerializedName("EntityID")
                var entityID: Int? = 0,
                @SerializedName("FaceImage")
                var faceImage: String? = "",
                @SerializedName("FirstLogin")
                var firstLogin: Boolean? = false,
                @SerializedName("Gender")
                var gender: String? = "",
                @SerializedName("Id")
                var id: Int? = 0,
                @SerializedName("Languge")
                var languge: String? = "",
                @SerializedName("MerchantName")
                var merchantName: String? = "",
                @SerializedName("MerchantNameAR")
                var merchantNameAR: String? = "",
                @SerializedName("MobileNumber")
                var mobileNumber: String? = "",
                @SerializedName("NationalityCode")
                var nationalityCode: String? = "",
                @SerializedName("NationalityId")
                var nationalityId: Any? = Any(),
                @SerializedName("NationalityIdType")
                var nationalityIdType: Any? = Any(),
                @SerializedName("OPID")
                var oPID: Int? = 0,
                @SerializedName("Occupation")
                var occupation: String? = "",
                @SerializedName("Status")
                var status: Int? = 0,
                @SerializedName("WalletID")
                var walletID: Int? = 0,
                @SerializedName("ZipCode")
                var zipCode: String? = ""
            )
        }

        /**
         * The signature is kept as a plain string and is not checked here.
         */
        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * ReferanceNumber and SessionID are typed Any, like the profile fields above, and need the
         * same runtime type checks.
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
             * An errorCode of 0 is also the default, so a missing Result reads the same as one
             * sent with code 0.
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
     * This has the same three fields as Header.Result but sits at the top level, so a caller must
     * look in both places for an error code.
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
