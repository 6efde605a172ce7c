/*
 * Maps a JSON response envelope keyed "A2AResponse" onto nested Kotlin objects through Gson
 * SerializedName keys. One A2AResponse holds a Body, a Footer with a signature and a Header that
 * carries identifiers, a Result and a timestamp.
 */
package app.a2a.model

import com.a2a.madfooatcom.application.data.model.Result
import com.google.gson.annotations.SerializedName

class A2AResponseWrapper(
    @SerializedName("A2AResponse")
    var a2aResponse: A2AResponse = A2AResponse()
) {
    data class A2AResponse(
        @SerializedName("Body")
        var body: Body? = Body(),
        @SerializedName("Footer")
        var footer: Footer? = Footer(),
        @SerializedName("Header")
        var header: Header? = Header()
    ) {
        /**
         * Body declares no fields, so anything under "Body" is dropped when read, and it is
         * written as an empty object.
         */
        class Body

        data class Footer(
            @SerializedName("Signature")
            var signature: String? = null
        )

        /**
         * ReferanceNumber and SessionID are typed Any?, so Gson fills them with whatever JSON type
         * arrives, for example a String, or a Double for a number.
         */
        data class Header(
            @SerializedName("GuidID")
            var guidID: String? = "",
            @SerializedName("ReferanceNumber")
            var referanceNumber: Any? = "",
            @SerializedName("RegionCode")
            var regionCode: String? = "",
            @SerializedName("Result")
            var result: Result? = Result(),
            @SerializedName("SessionID")
            var sessionID: Any? = "",
            @SerializedName("SrvID")
            var srvID: Int? = 0,
            @SerializedName("TimeStamp")
            var timeStamp: String? = ""
        )
    }
}
