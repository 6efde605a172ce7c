/*
 * Gson models for a nickname (alias) post request, nested as a2ARequest, then body, footer and
 * header, with lowercase outer keys and PascalCase keys inside CustProfile. Every level has a
 * default, so NickNamePostData() builds the whole tree. The caller then fills the mutable
 * CustProfile fields before serializing.
 */
package a2a.custprofile.messages

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class NickNamePostData(
    @SerializedName("a2ARequest")
    val a2ARequest: A2ARequest = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        val body: Body = Body(),
        @SerializedName("footer")
        val footer: Footer = Footer(),
        @SerializedName("header")
        val header: Header = Header()
    ) {
        data class Body(
            @SerializedName("CustProfile")
            val custProfile: CustProfile = CustProfile()
        ) {
            /**
             * The var properties (subID, aliasValue, aliasRecordId, accountRecordId, accounttype,
             * recordId) are the ones meant to be set after construction. RegisterLevel "0",
             * AliasType "ALIAS" and AliasStatus "active" stay fixed. With a default Gson instance,
             * properties still null, such as isDefault, are left out of the JSON.
             */
            data class CustProfile(
                @SerializedName("SubID")
                var subID: String = "",
                @SerializedName("RegisterLevel")
                val registerLevel: String = "0",
                @SerializedName("AliasValue")
                var aliasValue: String? = "",
                @SerializedName("AliasType")
                val aliasType: String = "ALIAS",
                @SerializedName("AliasStatus")
                val aliasStatus: String = "active",
                @SerializedName("AliasRecordId")
                var aliasRecordId: String? = null,
                @SerializedName("AccountRecordId")
                var accountRecordId: String? = "",
                @SerializedName("IsDefault")
                val isDefault: Boolean? = null,
                @SerializedName("Accounttype")
                var accounttype: String? = null,
                @SerializedName("RecordId")
                var recordId: String? = null
            )
        }

        /**
         * The signature defaults to null, so a default Gson instance omits it and sends an empty
         * footer object.
         */
        data class Footer(
            @SerializedName("signature")
            val signature: String? = null
        )
    }
}
