/*
 * Models a JSON reply listing account aliases, which Gson reads through A2AResponse, Body,
 * GetAliasesOfAccount and Aliases, with the usual Footer, Header and ErrorMsg. The @JvmField
 * markers along that path turn those properties into public fields. Java code then reads them
 * directly, as in a2AResponse.body.getAliasesOfAccount.aliases, without getters. The other
 * properties keep their getters and setters.
 */
package a2a.custprofile.messages

import com.a2a.madfooatcom.application.data.model.Result
import com.a2a.madfooatcom.settings.myprofile.model.Aliase
import com.google.gson.annotations.SerializedName

data class AliasesResponseData(
    @SerializedName("A2AResponse")
    @JvmField var a2AResponse: A2AResponse? = A2AResponse(),
    @SerializedName("ErrorMsg")
    var errorMsg: ErrorMsg? = ErrorMsg()
) {
    data class A2AResponse(
        @SerializedName("Body")
        @JvmField var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("GetAliasesOfAccount")
            @JvmField var getAliasesOfAccount: GetAliasesOfAccount? = GetAliasesOfAccount()
        ) {
            /**
             * aliases defaults to an empty list when the key is missing. A JSON null sets it to
             * null and single entries may be null, so check both before iterating.
             */
            data class GetAliasesOfAccount(
                @SerializedName("Aliases")
                @JvmField var aliases: List<Aliase?>? = emptyList()
            )
        }

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )

        /**
         * The Any fields hold whatever JSON shape Gson finds. Missing keys leave "", 0 or a bare
         * Any().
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
     * errorCode is 0 both when absent and when the reply sends 0.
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
