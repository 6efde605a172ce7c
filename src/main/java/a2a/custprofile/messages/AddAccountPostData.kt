package a2a.custprofile.messages

import app.model.header.Header
import e.g.c.w.b

data class AddAccountPostData(
        @b("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * The header uses the shared app.model.header.Header type instead of a nested class.
     */
    data class A2ARequest(
            @b("body") var body: Body? = Body(),
            @b("footer") var footer: Footer? = Footer(),
            @b("header") var header: Header? = Header()
    ) {
        data class Body(
                @b("CustProfile") var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * A default-constructed profile is an active, non-default MOBL alias on a PWALLET
             * account at register level "0". RecordId, AliasValue and SubID start empty for the
             * caller to set.
             */
            data class CustProfile(
                    @b("AccountStatus") var accountStatus: Boolean? = true,
                    @b("RecordId") var recordId: String? = "",
                    @b("RegisterLevel") var registerLevel: String? = "0",
                    @b("Accounttype") var accounttype: String? = "PWALLET",
                    @b("AliasType") var aliasType: String? = "MOBL",
                    @b("AliasValue") var aliasValue: String? = "",
                    @b("AliasStatus") var aliasStatus: String? = "active",
                    @b("isDefault") var isDefault: Boolean? = false,
                    @b("SubID") var subID: String? = ""
            )
        }

        data class Footer(
                @b("signature") var signature: String? = ""
        )
    }
}
