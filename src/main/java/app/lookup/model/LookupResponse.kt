/*
 * Gson reads a reply whose Body holds a BankList of BaseLookup entries, empty when the key is
 * absent.
 */
package app.lookup.model

import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.google.gson.annotations.SerializedName

data class LookupResponse(
    @SerializedName("Body")
    var body: Body? = Body()
) {
    data class Body(
        @SerializedName("BankList")
        var bankList: List<BaseLookup>? = emptyList()
    )
}
