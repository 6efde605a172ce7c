package app.model.header

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

data class ResponseWrapper(
    @SerializedName("A2AResponse")
    var response: Response? = Response()
) {
    data class Response(
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        data class Header(
            @SerializedName("Result")
            var result: Result? = Result()
        )
    }
}
