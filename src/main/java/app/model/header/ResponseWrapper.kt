/*
 * Reads just the Result from a reply's A2AResponse.Header; Gson skips every other key.
 */
package app.model.header

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class ResponseWrapper(
    @JvmField
    @SerializedName("A2AResponse")
    var response: Response? = Response()
) {
    data class Response(
        @JvmField
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Header(
            @JvmField
            @SerializedName("Result")
            var result: Result? = Result()
        )
    }
}
