/*
 * Describes the JSON reply to the account request, read by Gson from capitalised keys such as
 * A2AResponse and Body, unlike the request's lower-case keys. The defaults fill any level whose
 * key is absent.
 */
package app.account.dto

import app.model.header.Header
import com.a2a.madfooatcom.account.model.Account
import com.google.gson.annotations.SerializedName

data class CustomerAccountResponse(
    @SerializedName("A2AResponse")
    var a2AResponse: A2AResponse = A2AResponse()
) {
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @SerializedName("AvailableBalance")
            var availableBalance: String = "",
            @SerializedName("AccountList")
            var accounts: List<Account>? = listOf(),
            @SerializedName("AliasesResult")
            var aliasesResult: AliasesResult = AliasesResult()
        )

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = ""
        )
    }
}
