/*
 * Gson model that reads only the top-level Header's Result. Gson ignores every other key.
 */
package app.requestpayment.model.confirm

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class ConfirmResponse(
    @SerializedName("Header")
    var header: Header? = Header()
) {
    data class Header(
        @SerializedName("Result")
        var result: Result? = Result()
    )
}
