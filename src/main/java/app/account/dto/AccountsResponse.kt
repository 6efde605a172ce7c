/*
 * Reads a reply whose top-level Body holds AccountList; other top-level keys are ignored, and a
 * missing list stays empty.
 */
package app.account.dto

import com.a2a.madfooatcom.account.model.Account
import com.google.gson.annotations.SerializedName

data class AccountsResponse(
    @SerializedName("Body")
    var body: ResponseBody? = ResponseBody()
) {
    data class ResponseBody(
        @SerializedName("AccountList")
        var accounts: List<Account>? = emptyList()
    )
}
