/*
 * Gson model for JSON nested as A2AResponse, then Header, then Result; each level defaults to an
 * empty instance when its key is missing.
 */
package app.model.header

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

open class A2AResponseWrapper (
    @SerializedName("A2AResponse") var a2aResponse: A2AResponse = A2AResponse(),
){
    data class A2AResponse(
        @SerializedName("Header") var header: Header = Header()
    ){
        data class Header(
            @SerializedName("Result") var result: Result = Result()
        )
    }
}
