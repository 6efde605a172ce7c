/*
 * Holds the request Gson serializes for one customer-profile account record. Every level defaults
 * to a fresh instance, so AddAccountPostData() gives a full request, body, footer and Header tree;
 * callers fill the per-call CustProfile values before sending.
 */
package a2a.custprofile.messages

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class AddAccountPostData(
        @SerializedName("a2ARequest") var request: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
            @SerializedName("body") var body: Body? = Body(),
            @SerializedName("footer") var footer: Footer? = Footer(),
            @SerializedName("header") var header: Header? = Header()
    ) {
        data class Body(
                @SerializedName("CustProfile") var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * Only recordId, aliasValue and subID start empty; registerLevel defaults to the
             * string "0", not a number.
             */
            data class CustProfile(
                    @SerializedName("AccountStatus") var accountStatus: Boolean? = true,
                    @SerializedName("RecordId") var recordId: String? = "",
                    @SerializedName("RegisterLevel") var registerLevel: String? = "0",
                    @SerializedName("Accounttype") var accounttype: String? = "PWALLET",
                    @SerializedName("AliasType") var aliasType: String? = "MOBL",
                    @SerializedName("AliasValue") var aliasValue: String? = "",
                    @SerializedName("AliasStatus") var aliasStatus: String? = "active",
                    @SerializedName("isDefault") var isDefault: Boolean? = false,
                    @SerializedName("SubID") var subID: String? = ""
            )
        }

        data class Footer(
                @SerializedName("signature") var signature: String? = ""
        )
    }
}
