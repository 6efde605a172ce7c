/*
 * Generic Gson view of a reply that keeps only A2AResponse.Header.Result. One type can therefore
 * check the outcome of different services, with all other keys dropped.
 */
package app.common.response

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("A2AResponse")
    var data: Envelope? = Envelope()
) {
    data class Envelope(
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Header(
            @SerializedName("Result")
            var result: Result? = Result()
        )
    }
}
